package unnamed;

/**
 * A rectangle on a PDF page in page space, where y grows upward: bottom is the smaller y and top
 * the larger one.
 */
public final class PdfRegionRect {
    public final double left;
    public final double bottom;
    public final double right;
    public final double top;

    public PdfRegionRect(double left, double bottom, double right, double top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public double width() {
        return right - left;
    }

    public double height() {
        return top - bottom;
    }

    /** True when the rectangle has no area. */
    public boolean isEmpty() {
        return width() <= 0.0 || height() <= 0.0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PdfRegionRect)) {
            return false;
        }
        PdfRegionRect that = (PdfRegionRect) other;
        return left == that.left && bottom == that.bottom && right == that.right && top == that.top;
    }

    @Override
    public int hashCode() {
        return ((Double.hashCode(left + 0.0) * 31 + Double.hashCode(bottom + 0.0)) * 31 + Double.hashCode(right + 0.0)) * 31 + Double.hashCode(top + 0.0);
    }

    @Override
    public String toString() {
        return "PdfRegionRect(left=" + left + ", bottom=" + bottom + ", right=" + right + ", top=" + top + ")";
    }
}
