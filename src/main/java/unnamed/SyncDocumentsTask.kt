package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the local copies of the documents in [documentIds]: every file the account's catalog
 * ("sync_catalog") holds for them is deleted, then [documentSync] rebuilds its sets from the
 * catalog. The catalog entries stay; an entry whose file is gone counts as not synced.
 * [completion] is not used and [kind] is the variant number the caller passes.
 */
class SyncDocumentsTask(
    private val documentSync: DocumentSync,
    private val documentIds: Set<String>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { deleteFiles() }
        documentSync.loadSyncState()
    }

    /** Deletes the selected documents' files; returns how many were deleted. */
    private fun deleteFiles(): Int {
        val library = documentSync.repository
        val accountStore = library.accountStore
        val all = library.appContext
            .getSharedPreferences(AccountPrefs.joinKey("sync_catalog", accountStore.getAccountLabel()), 0).all
        var deleted = 0
        for ((key, value) in all) {
            // Non-string values and entries the catalog cannot decode are skipped.
            val entry = (value as? String)?.let { CatalogStore.decode(key, it) } ?: continue
            if (documentIds.contains(entry.documentKey) && accountStore.getDocumentFile(entry.id).delete()) {
                deleted++
            }
        }
        return deleted
    }
}
