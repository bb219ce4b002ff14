package unnamed;

import java.util.List;

/**
 * The ink of one page as a Compose layer: its strokes, in page points, drawn by drawInto
 * (PageLayerCanvas). drawInto recomposes by itself through its PageDrawer.
 */
public final class PageLayer {
    /** The strokes (StrokePath) of the page, their points in page points. */
    public final List<StrokePath> strokes;

    public PageLayer(List<StrokePath> strokes) {
        this.strokes = strokes;
    }

    /**
     * Draws the strokes in modifier, clipped to shape, with the page point (originX, originY) at
     * the top left; a specified tint colours every stroke, else each keeps its own colour.
     */
    public void drawInto(CoroutineOwner modifier, float originX, float originY, StyleResolver shape, long tint, cx1 composer, int changed) {
        composer.d0(-447213095);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(this) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(originX) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(originY) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(shape) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.e(tint) ? 131072 : 65536;
        }
        if (composer.R(dirty & 1, (dirty & 224695) != 74898)) {
            InkPanelViewsKt.PageLayerCanvas(strokes, modifier, originX, originY, shape, tint, composer.getComposer(), 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new PageDrawer(this, modifier, originX, originY, shape, tint, changed);
        }
    }
}
