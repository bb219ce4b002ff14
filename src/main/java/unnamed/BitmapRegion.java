/*
 * Pairs a bitmap with the rectangle it occupies; a null bounds is rejected by getClass before
 * anything is stored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

// Class: BitmapRegion
public final class BitmapRegion {
    public final Bitmap bitmap;
    public final RectF bounds;

    public BitmapRegion(Bitmap bitmap, RectF bounds) {
        bounds.getClass();
        this.bitmap = bitmap;
        this.bounds = bounds;
    }
}
