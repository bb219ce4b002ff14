/*
 * Builds region outlines for at most the first three pages and stores them in the controller's
 * isDarkTheme state. Each page pairs its known size, or 0 for a missing size, with spans from the
 * rendered regions. Any non-cancellation failure stores DocumentRegions.Empty instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class PageSizeMapper(
    private val sourceDocument: AnnotationController,
    private val pageRenderer: PdfPageCache,
) {
    suspend fun run() {
        sourceDocument.isDarkTheme.setValue(
            try {
                // Caps the work, so a 10-page document maps pages 0, 1 and 2, while a 2-page
                // document maps only 0 and 1.
                val limit = minOf(sourceDocument.document.pageCount(), 3)
                DocumentRegions.fromPages(
                    (0 until limit).map { pageIndex ->
                        val pageSize = CollectionHelper.getOrNull(pageIndex, sourceDocument.pageSizes)
                        val allRects = pageRenderer.renderPageDefault(pageIndex).regions
                        PageRegions(
                            pageSize?.width?.toFloat() ?: 0f,
                            pageSize?.height?.toFloat() ?: 0f,
                            allRects.map { region ->
                                val rect = region.bounds
                                RegionSpan(
                                    rect.left,
                                    rect.right,
                                    abs(rect.top - rect.bottom),
                                )
                            },
                        )
                    },
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                DocumentRegions.Empty
            },
        )
    }
}
