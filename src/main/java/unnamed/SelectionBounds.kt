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
    val rects = selectionRects(page, target, range)
    setCurrentSelection(SelectionBounds(target.pageIndex, range, page.extractText(target.pageIndex, range)))
    pageView?.let { view ->
        view.selectionRects = rects
        view.invalidate()
    }
}

/** Shows the boxes of the controller's text selection where [viewport] places its page, so that they move with the page. */
suspend fun AnnotationController.showSelection(viewport: Viewport) {
    val view = pageView ?: return
    val cache = pdfCache ?: return
    val selection = getCurrentSelection<Any?>() as? SelectionBounds ?: return
    val target = pageTarget(view, selection.pageIndex, viewport) ?: return
    val rects = selectionRects(cache, target, selection.selectedRange)
    // A selection dropped or changed meanwhile keeps the boxes that it set.
    if (getCurrentSelection<Any?>() !== selection) return
    view.selectionRects = rects
    view.invalidate()
}

/** The view boxes of [range] on the page that [target] draws; boxes without area are dropped (SpanFilter) before they are mapped. */
private suspend fun selectionRects(page: PdfPageCache, target: RenderParams, range: IntRange): List<Rect> {
    val boxes = page.findTextRects(target.pageIndex, range).mapIndexed { i, r -> (r as RectF).run { PositionedSpan(i, 1, 0, false, left, top, right, bottom) } }
    return SpanFilter.filterSpans(boxes.size, boxes).mapNotNull { s -> (s as PositionedSpan).run { page.mapPageRect(target, RectF(left, top, right, bottom)) } }
}
