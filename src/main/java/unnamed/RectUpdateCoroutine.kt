/*
 * Keeps pdfView focused on the rectangle in rectState while the current page differs from
 * pageIndex, emitting context events before and during the follow loop. When checkPage is false it
 * does nothing.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal suspend fun RectUpdateCoroutine(
    checkPage: Boolean,
    viewModel: AnnotationController,
    pageIndex: Int,
    rectState: MutableStateBox<CharPosition?>,
    pdfView: AnnotationController,
) {
    if (checkPage && viewModel.pageState.currentPage() != pageIndex) {
        ContextEvents.of(coroutineContext).emit(AccessorFunction(7))
        ContextEvents.of(coroutineContext).emit(AccessorFunction(8))
        var lastLocalRect: CharPosition? = rectState.value
        lastLocalRect?.let { r -> pdfView.focusRect(r.left, r.top, r.right, r.bottom) }
        // Re-focus the rect each time the observed state passes the check against the last bottom edge.
        while (viewModel.isActive()) {
            // With no last rect, the comparison starts from a bottom edge of 0f.
            val srcHeight = lastLocalRect?.bottom ?: 0f
            val srcRect = StateFlows.observe(ViewStateReader(viewModel, rectState, 16))
            val dstRect = RectBottomCondition(srcHeight, null)
            val animPair = FlowWaits.firstMatching(srcRect, dstRect)
            // The loop ends when the matched pair's first element is false or when the controller
            // stops being active.
            if (!(animPair.first as Boolean)) break
            ContextEvents.of(coroutineContext).emit(AccessorFunction(9))
            lastLocalRect = rectState.value
            lastLocalRect?.let { r -> pdfView.focusRect(r.left, r.top, r.right, r.bottom) }
        }
    }
}
