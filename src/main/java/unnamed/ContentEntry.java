package unnamed;

/** The value that composition provides under ContentLocals.current; readers take it whole. */
public final class ContentEntry {
}
