package unnamed;

/** The source that LayoutSource.getPrimary returns; it has no members. */
public interface PrimarySource {
}
