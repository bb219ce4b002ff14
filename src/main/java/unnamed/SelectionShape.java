package unnamed;

import android.graphics.RectF;

/**
 * A selection drawn on a page: points holds its outline as flat x,y pairs in page coordinates,
 * and bounds the rectangle the selection covers.
 */
public final class SelectionShape {
    public final float[] points;
    public final RectF bounds;

    public SelectionShape(float[] points, RectF bounds) {
        this.points = points;
        this.bounds = bounds;
    }
}
