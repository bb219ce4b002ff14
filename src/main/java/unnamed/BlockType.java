package unnamed;

/** The type of an assembled layout block. */
public enum BlockType {
    PARAGRAPH,
    HEADING,
    CAPTION,
    EQUATION,
    REFERENCE
}
