package unnamed;

/**
 * An ink stroke as the margin strip view draws it: its points as flat x, y pairs in view
 * coordinates, its ARGB color and its stroke width in pixels.
 */
public final class StrokePath {
    public final float[] points;
    public final int color;
    public final float width;

    public StrokePath(float[] points, int color, float width) {
        this.points = points;
        this.color = color;
        this.width = width;
    }
}
