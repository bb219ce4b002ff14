package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the local copies of the documents in [documentIds]: every file the account's catalog
 * ("sync_catalog") holds for them is deleted (BackgroundTask2 kind 21), then [documentSync]
 * rebuilds its sets from the catalog. The catalog entries stay; an entry whose file is gone counts as not synced.
 * [completion] is not used and [kind] is the variant number the caller passes.
 */
class SyncDocumentsTask(
    private val documentSync: DocumentSync,
    private val documentIds: Set<String>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, BackgroundTask2(documentSync, documentIds, null, 21) as suspend CoroutineScope.() -> Any?)
        documentSync.loadSyncState()
    }
}
