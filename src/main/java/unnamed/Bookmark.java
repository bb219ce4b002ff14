package unnamed;

/** A reading bookmark: the block it marks, the page that block comes from and a short excerpt of it. */
public final class Bookmark {
    public final String blockId;
    public final int sourcePage;
    /** The excerpt shown for the bookmark; "" when none was kept. */
    public final String excerpt;

    public Bookmark(String blockId, int sourcePage, String excerpt) {
        this.blockId = blockId;
        this.sourcePage = sourcePage;
        this.excerpt = excerpt;
    }
}
