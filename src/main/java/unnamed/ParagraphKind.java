package unnamed;

/** The kind the layout classifier gives a text line. */
public enum ParagraphKind {
    PARAGRAPH,
    HEADING,
    CAPTION,
    EQUATION,
    HEADER_FOOTER
}
