package unnamed;

/** Where a text line stands in the page's content; only body text is told apart. */
public enum ContentRole {
    BODY,
    OTHER
}
