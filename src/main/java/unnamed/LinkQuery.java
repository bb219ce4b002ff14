package unnamed;

/** A title to find in a page's text (SuspendTask 9): the title and the page it is looked for on. */
public final class LinkQuery {
    /** The title to find. */
    public final String text;
    /** The page the title is looked for on. */
    public final int offset;

    public LinkQuery(String text, int offset) {
        this.text = text;
        this.offset = offset;
    }
}
