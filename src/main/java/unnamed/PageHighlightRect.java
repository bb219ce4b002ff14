package unnamed;

/** A rectangle to highlight on a page: its 0-based page index and its bounds in page units. */
public final class PageHighlightRect {
    public final int pageIndex;
    public final FloatBounds bounds;

    public PageHighlightRect(int pageIndex, FloatBounds bounds) {
        this.pageIndex = pageIndex;
        this.bounds = bounds;
    }
}
