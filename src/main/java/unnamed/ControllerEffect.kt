package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend work on the reader's [controller], chosen by [kind]: 1 reloads the document's
 * annotations and ink from its annotation file, 2 measures the pages again from the open PDF,
 * 4 reads the bookmarked pages again from the document's bookmark store.
 */
class ControllerEffect(
    @JvmField val controller: AnnotationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> controller.annotationStore.refresh()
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
        }
        return Unit
    }
}

/** Deletes the annotation [id] from [store], for [AnnotationController.deleteAnnotation]. */
class AnnotationDelete(
    @JvmField val store: AnnotationRepository,
    @JvmField val id: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.delete(id)
}
