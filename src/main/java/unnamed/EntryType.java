package unnamed;

/** What an entry of a document's annotation list is. */
public enum EntryType {
    /** A highlight of text. */
    HIGHLIGHT,
    /** A note, with or without an anchor in the text. */
    NOTE,
    /** A markup drawn on the page, such as a stamp or a pen mark. */
    MARKUP
}
