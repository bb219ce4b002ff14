package unnamed;

/** Where the page view is asked to scroll: a point (x, y, in page points) on the 0-based page pageIndex. */
public final class ScrollTarget {
    public final int pageIndex;
    public final double x;
    public final double y;

    public ScrollTarget(int pageIndex, double x, double y) {
        this.pageIndex = pageIndex;
        this.x = x;
        this.y = y;
    }
}
