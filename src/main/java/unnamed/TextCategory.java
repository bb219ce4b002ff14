package unnamed;

/** What a segment's text is, as TextClassifier2 sees it. */
public enum TextCategory {
    /** Sentences. */
    PROSE,
    /** A formula or equation. */
    FORMULA,
    /** A web address, DOI or e-mail address. */
    LINK,
    /** Numbers and punctuation without words. */
    NUMBER
}
