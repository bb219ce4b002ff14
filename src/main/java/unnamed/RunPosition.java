package unnamed;

/** The vertical position of a text run against its line. */
public enum RunPosition {
    BASELINE,
    SUPERSCRIPT,
    SUBSCRIPT
}
