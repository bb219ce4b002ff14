/*
 * Two static helpers: one applies a DefaultsAction to a CoroutineOwner, and the other tests a text
 * block's bounds against a size.
 */
package unnamed;

import android.graphics.RectF;

public abstract class RectUtils {

    public static CoroutineOwner applyDefaults(CoroutineOwner include) {
        LayerDefaults defaults = new LayerDefaults(29);
        return include.apply(new DefaultsAction(defaults));
    }

    public static final boolean isSwipe(TextBlock textBlock, float minSize) {
        textBlock.getClass();
        RectF rectF = textBlock.bounds;
        // True only for a positive minSize when width and height both exceed 0.4 of it and the
        // height exceeds half the width. Example: minSize 100 with a 50 by 60 block passes.
        return minSize > 0.0f && Math.abs(rectF.left - rectF.right) > minSize * 0.4f && Math.abs(rectF.bottom - rectF.top) > minSize * 0.4f && Math.abs(rectF.bottom - rectF.top) > Math.abs(rectF.left - rectF.right) * 0.5f;
    }
}
