package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend work on the reader's [controller], chosen by [kind]: 1 reloads the document's
 * annotations from its annotation file and shows its ink sidecar again, 2 measures the pages again from the open PDF,
 * 4 reads the bookmarked pages again from the document's bookmark store. Kinds 5 to 13 are the
 * reader's tallies for the family notices' rules (ReaderTallies), each counted once the pane shows
 * what it counts: 5 a page image, 6 highlights, 7 several selections, 8 the reading mode, 9 a
 * selection, 10 ink being drawn, 11 the paper's structure, 12 a citation picked, 13 the ink editing
 * scaffold.
 */
class ControllerEffect(
    @JvmField val controller: AnnotationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> {
                controller.annotationStore.refresh()
                controller.showInk()
            }
            2 -> {
                // Without an open PDF there is nothing to measure.
                val cache = controller.pdfCache ?: return Unit
                controller.pageSizes = (0 until cache.getPageCount()).map { cache.getPageSize(it) }
            }
            4 -> {
                // Without a bookmark store the bookmarked pages stay as they are.
                val store = controller.bookmarkStore ?: return Unit
                @Suppress("UNCHECKED_CAST")
                controller.bookmarkedPagesFlow.value =
                    withContext(Dispatchers.IO, BackgroundTask2(store, null, 5) as suspend CoroutineScope.() -> Set<Int>)
            }
            5 -> if (controller.pageImage.value != null) ReaderTallies.add("reader.page_image")
            6 -> if (controller.highlightCount() > 0) ReaderTallies.add("reader.highlights")
            7 -> if (controller.selectionCount() >= 2) ReaderTallies.add("reader.multi_selection")
            8 -> if (controller.isReadingMode()) ReaderTallies.add("reader.reading_mode")
            9 -> if (controller.selectionCount() > 0) ReaderTallies.add("reader.selection")
            10 -> if (controller.isEditing) ReaderTallies.add("reader.ink")
            11 -> if (controller.document?.structure != null) ReaderTallies.add("reader.structure")
            12 -> if (controller.citationRect.value != null) ReaderTallies.add("reader.citation")
            13 -> ReaderTallies.add("reader.editing")
        }
        return Unit
    }
}
