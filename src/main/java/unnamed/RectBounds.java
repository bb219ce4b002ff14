package unnamed;

/** A rectangle given by its edges, with left <= right and top <= bottom. */
public final class RectBounds {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public RectBounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The smallest rectangle holding this one and other. */
    public RectBounds union(RectBounds other) {
        return new RectBounds(Math.min(left, other.left), Math.min(top, other.top), Math.max(right, other.right), Math.max(bottom, other.bottom));
    }

    /** Whether the rectangle has no area. */
    public boolean isEmpty() {
        return right <= left || bottom <= top;
    }
}
