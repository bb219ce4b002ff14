/*
 * Maps a point to a character index on the page, moves one end of the current selection to that
 * index, and reloads the selection rectangles. If the point cannot be mapped, or no character lies
 * there, the selection is left alone.
 */
package unnamed

import android.graphics.PointF

/** Extends the current text selection to the character under a point. */
class PointSelectionHandler(
    private val page: PdfPageCache,
    private val target: RenderParams,
    private val offsetX: Float,
    private val offsetY: Float,
    private val reversed: Boolean,
    private val bounds: SelectionBounds,
    private val controller: AnnotationController,
) {

    suspend fun run() {
        val sel = bounds.selectedRange
        val txPt = page.renderRegion(target, offsetX, offsetY) as PointF? ?: return
        val pageIdx = target.pageIndex
        val charIdx = page.getCharIndexAt(pageIdx, txPt, 14.0)
        if (charIdx < 0) return
        // With selection 10..20, a reversed hit at 5 gives 5..20, and a hit at 25 gives 20..20. A
        // forward hit at 25 gives 10..25, and a hit at 5 gives 10..10.
        val range = if (reversed) {
            IntRange(minOf(charIdx, sel.last), sel.last)
        } else {
            IntRange(sel.first, maxOf(charIdx, sel.first))
        }
        controller.loadSelectionRects(page, target, range)
    }

}
