package unnamed;

/** A point on a page: the 1-based page number and the point's place on it, in page points. */
public final class PagePoint {
    public final int page;
    public final double x;
    public final double y;

    public PagePoint(int page, double x, double y) {
        this.page = page;
        this.x = x;
        this.y = y;
    }
}
