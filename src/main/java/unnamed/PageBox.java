package unnamed;

/**
 * A rectangle on a PDF page, in page points with y growing upward: top is the smaller y, bottom
 * the larger one.
 */
public final class PageBox {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public PageBox(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public double width() {
        return right - left;
    }

    public double height() {
        return bottom - top;
    }
}
