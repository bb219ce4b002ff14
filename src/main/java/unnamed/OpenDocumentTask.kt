package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens [item] through [documentSync] and hands the opened file to [callback]. A synced item is
 * opened from its local copy, so a failure is not counted as a failed download. [framed] items
 * mark the file they fetch. [completion] is not used.
 */
class OpenDocumentTask(
    private val documentSync: DocumentSync,
    private val item: Document,
    private val framed: Boolean,
    private val callback: TriFunction,
    private val synced: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        openPdf(documentSync, item, framed, callback, synced)
    }
}
