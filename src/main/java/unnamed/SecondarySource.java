package unnamed;

/** The source that LayoutSource.getSecondary returns; it has no members. */
public interface SecondarySource {
}
