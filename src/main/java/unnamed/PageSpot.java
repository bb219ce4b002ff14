package unnamed;

/** The page group an entry is shown in, and the entry's order on that page. */
public final class PageSpot {
    public final long pageId;
    public final int order;

    public PageSpot(long pageId, int order) {
        this.pageId = pageId;
        this.order = order;
    }
}
