package unnamed;

import android.graphics.RectF;

/** Gives the region of a quote anchor's line on its page. */
public final class RegionMapper {
    private RegionMapper() {
    }

    /** The box of line on its page in PDF points, y up: left, bottom, right, top. */
    public static RectBounds toRect(PageSegment line) {
        RectF bounds = line.bounds;
        return new RectBounds(bounds.left, bounds.bottom, bounds.right, bounds.top);
    }
}
