package unnamed;

/** A float rectangle from (x0, y0) to (x1, y1): a text line's or a stroke's covered box on screen. */
public final class RectData {
    public final float x0;
    public final float y0;
    public final float x1;
    public final float y1;

    public RectData(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public float width() {
        return x1 - x0;
    }

    public float height() {
        return y1 - y0;
    }

    public float top() {
        return y0;
    }

    /** Whether every edge is finite and the corners are in order. */
    public boolean isValid() {
        return Float.isFinite(x0) && Float.isFinite(y0) && Float.isFinite(x1) && Float.isFinite(y1) && x0 <= x1 && y0 <= y1;
    }
}
