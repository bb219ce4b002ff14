package unnamed;

/**
 * A rectangle in page coordinates, given by its four edges. Page turns store the region of the
 * page they turn as one, and PageTurnDetector.applyTurn and undoTurn map these through a turn.
 */
public final class PageRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PageRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** right - left. */
    public float width() {
        return this.right - this.left;
    }

    /** bottom - top. */
    public float height() {
        return this.bottom - this.top;
    }
}
