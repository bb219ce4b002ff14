package unnamed

import android.graphics.RectF

/**
 * Where the reader's pages stand, in layout units: [source] is the scroll mode the layout was made
 * for, [state] the bounds of the whole content and [holder] each page's rect by page index.
 */
class PageLayout(
    @JvmField val source: ScrollMode,
    @JvmField val state: RectF,
    @JvmField val holder: Map<Int, RectF>,
) {
    // The layout rect that the viewport shows: offsets are in zoomed pixels, so dividing by the
    // scale gives layout units.
    private fun visibleRect(viewport: Viewport) = RectF(
        viewport.offsetX / viewport.scale,
        viewport.offsetY / viewport.scale,
        (viewport.offsetX + viewport.width) / viewport.scale,
        (viewport.offsetY + viewport.height) / viewport.scale,
    )

    /** Indexes of the pages that the [viewport] shows at least in part, in ascending order. */
    fun visiblePages(viewport: Viewport): List<Int> {
        // A viewport not fitted yet shows nothing.
        if (viewport.scale <= 0f) return emptyList()
        val visible = visibleRect(viewport)
        return holder.filterValues { RectF.intersects(it, visible) }.keys.sorted()
    }

    /** The page under the view point ([x], [y]) in [viewport], or null where no page is. */
    fun findPageAt(viewport: Viewport, x: Float, y: Float): Int? {
        if (viewport.scale <= 0f) return null
        val layoutX = (viewport.offsetX + x) / viewport.scale
        val layoutY = (viewport.offsetY + y) / viewport.scale
        return holder.entries.firstOrNull { it.value.contains(layoutX, layoutY) }?.key
    }

    /**
     * The page that fills most of the [viewport]'s height, the lowest index on a tie; null when
     * no page shows.
     */
    fun currentPage(viewport: Viewport): Int? {
        if (viewport.scale <= 0f) return null
        val visible = visibleRect(viewport)
        return visiblePages(viewport).maxByOrNull { page ->
            val rect = holder.getValue(page)
            minOf(rect.bottom, visible.bottom) - maxOf(rect.top, visible.top)
        }
    }
}
