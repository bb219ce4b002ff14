package unnamed;

import android.graphics.RectF;

/** Where part of a page block lies: the 0-based page and its rectangle there in page space. */
public final class BlockRegion {
    public final int page;
    public final RectF rect;

    public BlockRegion(int page, RectF rect) {
        this.page = page;
        this.rect = rect;
    }
}
