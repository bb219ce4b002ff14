package unnamed

import android.graphics.Rect
import android.graphics.RectF

/**
 * The text selected on a page of the PDF: the page, the range of its characters (both ends
 * included) and their text.
 */
class SelectionBounds(
    @JvmField val pageIndex: Int,
    @JvmField val selectedRange: IntRange,
    @JvmField val text: String,
)

/**
 * Selects [range] of the page that [target] draws: the controller holds it as its text selection,
 * and the page view shows the boxes of its characters, mapped from the page to the view as
 * [target] places the page.
 */
suspend fun AnnotationController.loadSelectionRects(page: PdfPageCache, target: RenderParams, range: IntRange) {
    // Boxes without area are dropped (SpanFilter) before they are mapped to the view.
    val boxes = page.findTextRects(target.pageIndex, range).mapIndexed { i, r -> (r as RectF).run { PositionedSpan(i, 1, 0, false, left, top, right, bottom) } }
    val rects = SpanFilter.filterSpans(boxes.size, boxes).mapNotNull { s -> (s as PositionedSpan).run { page.mapPageRect(target, RectF(left, top, right, bottom)) } }
    setCurrentSelection(SelectionBounds(target.pageIndex, range, page.extractText(target.pageIndex, range)))
    pageView?.let { view ->
        view.selectionRects = rects as List<Rect>
        view.invalidate()
    }
}
