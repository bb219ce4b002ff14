/*
 * Maps a tap in view coordinates to page coordinates. It then selects text starting at the
 * character under that point or, in annotate mode when no character is hit, starts a drawing
 * there.
 */
package unnamed

import android.graphics.PointF

internal suspend fun PointLookupCoroutine(
    cb: PdfPageCache,
    pageInfo: RenderParams,
    x: Float,
    y: Float,
    pdfView: AnnotationController,
) {
    val page = pageInfo.pageIndex
    val pagePos = cb.renderRegion(pageInfo, x, y) as PointF? ?: return
    // A negative index means no character was found within the 6.0 tolerance.
    val index = cb.getCharIndexAt(page, pagePos, 6.0)
    if (index < 0) {
        // No character under the point: start drawing there when annotating.
        if (pdfView.isAnnotateMode()) {
            pdfView.setDrawingState(DrawingPoint(pageInfo.pageIndex, pagePos.x, pagePos.y))
        }
        return
    }
    val region = cb.withTextPage(page, CharRangeQuery(index, null)) ?: return
    pdfView.loadSelectionRects(cb, pageInfo, region)
}
