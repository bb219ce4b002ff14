package unnamed;

/**
 * A box on a page as four float edges. top is the smaller vertical value and bottom the larger, so
 * height is non-negative for a box built that way.
 */
public final class RectF2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectF2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float width() {
        return this.right - this.left;
    }

    public float height() {
        return this.bottom - this.top;
    }
}
