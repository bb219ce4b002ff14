package unnamed;

/** A key counted in a map of counts; it has no members of its own. */
public interface CountKey {
}
