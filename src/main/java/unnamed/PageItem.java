package unnamed;

/**
 * A passage of a paper that a card lists: its 1-based page, its text, and whether the text is an
 * annotation key (sent as "mann") rather than a quote.
 */
public final class PageItem {
    public final int pageNumber;
    public final String text;
    public final boolean isKeyed;

    public PageItem(int pageNumber, String text, boolean isKeyed) {
        this.pageNumber = pageNumber;
        this.text = text;
        this.isKeyed = isKeyed;
    }
}
