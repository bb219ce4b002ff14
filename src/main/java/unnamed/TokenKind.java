package unnamed;

/** What a token of a text is. */
public enum TokenKind {
    /** A number such as "3", "-2.5" or "1e-3". */
    NUMBER,
    /** Letters only. */
    WORD,
    /** Anything else. */
    OTHER
}
