/*
 * Loads reading mode for a document off the main thread and publishes it into the given state
 * boxes. Both anchor states are cleared first. The page count is read once, then readingModeBlock
 * runs on the IO dispatcher. On success the anchors, items, metadata, summary and source name are
 * set, and finished is reset. On failure the error message is set and a ReadingMode.unavailable
 * event is recorded.
 */
package unnamed

import com.bradania.mendeley.reading.AstExtractor.NoTextLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadReadingMode(firstState: MutableStateBox<Any?>, secondState: MutableStateBox<Any?>, reader: PdfPageCache, viewModel: AnnotationController?, documentId: String, items: MutableStateBox<Any?>, sourceName: MutableStateBox<Any?>, metadata: MutableStateBox<Any?>, summary: MutableStateBox<Any?>, finished: MutableStateBox<Any?>, errorMessage: MutableStateBox<Any?>) {
        firstState.setValue(null)
        secondState.setValue(null)

        // A failed page count becomes null, which later marks the text layer as unknown; for
        // bucketing it counts as 0.
        val pages = runCatching { reader.getPageCount() }.getOrNull()
        val pageCount = pages ?: 0
        // Coarse page-count bucket reported with the analytics event
        val bucket = when {
            // For example, 7 pages falls through to "6-10", and an unreadable count lands in "0".
            pageCount < 1 -> "0"
            pageCount <= 5 -> "1-5"
            pageCount <= 10 -> "6-10"
            pageCount <= 20 -> "11-20"
            else -> "21+"
        }

        val loaded = runCatching {
            withContext(IoDispatcher.IO) {
                readingModeBlock(viewModel, reader, documentId, items, sourceName, metadata, summary, finished)
            }
        }
        loaded.onSuccess { page ->
            firstState.setValue(page.anchors)
            items.setValue(page.items)
            metadata.setValue(page.metadata)
            summary.setValue(page.summary)
            finished.setValue(false)
            sourceName.setValue(documentId)
            // The structure load runs only when there are items, an editable controller and a
            // loaded document. It is launched on the controller's scope, so it outlives this call.
            if (page.items.isNotEmpty() && viewModel != null && !viewModel.isReadOnly) {
                val document = viewModel.document
                if (document != null) {
                    viewModel.scope.launch(IoDispatcher.IO) {
                        runTask(viewModel, document, 6)
                    }
                }
            }
        }
        // runCatching also captures cancellation, so that is rethrown rather than reported as a
        // reading-mode failure.
        loaded.exceptionOrNull()?.let { cause ->
            if (cause is CancellationException) throw cause
            errorMessage.setValue(cause.message ?: "reading mode failed")
            // With at least one page, NoTextLayer means a scanned PDF and any other failure is
            // blamed on structure; without a page count the file is treated as unreadable.
            val textLayer = if (pages != null && pages > 0) {
                if (cause is NoTextLayer) {
                    LayerStatus("none", TextLayerReason.SCANNED)
                } else {
                    LayerStatus("present", TextLayerReason.STRUCTURE)
                }
            } else {
                LayerStatus("unknown", TextLayerReason.UNREADABLE)
            }
            Analytics.recordEvent(
                Analytics.INSTANCE,
                "ReadingMode.unavailable",
                mapOf(
                    "stage" to "ast",
                    "pages" to bucket,
                    "source" to "none",
                    "text_layer" to textLayer.presence,
                    "reason" to textLayer.reason.label,
                ),
                4,
            )
        }
    }

/**
 * The follow-up of a loaded reading mode on [controller]'s [document]: kind 6 loads the paper's
 * structure (its figures and tables) from the same reading AST.
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun runTask(controller: AnnotationController, document: PaperDocument, kind: Int) {
    document.loadStructure()
}
