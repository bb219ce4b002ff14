package unnamed;

import android.graphics.RectF;
import android.util.SizeF;

import java.util.List;

/**
 * Where the pages of a document are laid out in a view: each page's rectangle in view pixels and
 * its size in page points, both by 0-based page index.
 */
public final class PageGeometry {
    public final List<RectF> pageRects;
    public final List<SizeF> pageSizes;

    public PageGeometry(List<RectF> pageRects, List<SizeF> pageSizes) {
        this.pageRects = pageRects;
        this.pageSizes = pageSizes;
    }

    /**
     * The page point under the view position packed in position (x in the high, y in the low 32
     * bits, as floats), looked for on the 0-based page only when it is not null; null when no page
     * is there.
     */
    public PagePoint pagePointAt(long position, Integer page) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        int count = Math.min(pageRects.size(), pageSizes.size());
        for (int index = 0; index < count; index++) {
            RectF rect = pageRects.get(index);
            if (page != null && page != index || !rect.contains(x, y) || rect.width() <= 0f || rect.height() <= 0f) {
                continue;
            }
            SizeF size = pageSizes.get(index);
            return new PagePoint(index + 1, (x - rect.left) / rect.width() * size.getWidth(),
                    (y - rect.top) / rect.height() * size.getHeight());
        }
        return null;
    }
}
