package unnamed;

/** Where a highlight shows in a view: its box, and the 0-based page and id of the highlight. */
public final class HighlightBox {
    public final ViewRect box;
    public final int page;
    public final String id;

    public HighlightBox(ViewRect box, int page, String id) {
        this.box = box;
        this.page = page;
        this.id = id;
    }
}
