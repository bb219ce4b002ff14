package unnamed;

/** How counts are kept. */
public enum CountKind {
    DEFAULT
}
