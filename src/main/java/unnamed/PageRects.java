package unnamed;

import android.graphics.RectF;

import java.util.List;

/** Tests on the page rectangles of an annotation. */
public final class PageRects {
    private PageRects() {
    }

    /**
     * Whether no rectangle spans more than 1.0 on either axis, the bound under which AnnotationSync
     * reads a position as a point rather than a box. An empty list gives true.
     */
    public static boolean allBlank(List rects) {
        for (Object item : rects) {
            RectF rect = (RectF) item;
            if (Math.abs(rect.right - rect.left) > 1.0f || Math.abs(rect.bottom - rect.top) > 1.0f) {
                return false;
            }
        }
        return true;
    }
}
