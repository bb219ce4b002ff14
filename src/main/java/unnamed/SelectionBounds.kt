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
    val rects = page.findTextRects(target.pageIndex, range).mapNotNull { rect -> page.mapPageRect(target, rect as RectF) }
    setCurrentSelection(SelectionBounds(target.pageIndex, range, page.extractText(target.pageIndex, range)))
    pageView?.let { view ->
        view.selectionRects = rects as List<Rect>
        view.invalidate()
    }
}
