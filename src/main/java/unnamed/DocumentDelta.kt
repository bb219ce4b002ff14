package unnamed

import com.bradania.mendeley.R

/** The documents one sync fetched, and how they change the held list. */
class DocumentDelta(
    /** Documents new or changed since the cursor; every document for a full listing. */
    val changed: List<Document>,
    /** Documents deleted since the cursor; empty for a full listing. */
    val deletedIds: Set<String>,
    /** Whether this is a full listing rather than changes since a cursor. */
    val complete: Boolean,
) {
    /**
     * The list after this delta. A full listing replaces [documents]; changes replace the documents
     * with the same id, new ones go last, and deleted ones go. Trashed ids are left out either way.
     */
    fun mergeInto(documents: List<Document>, trashedIds: Set<String>): List<Document> {
        val changedIds = changed.map { it.id }.toSet()
        val kept = if (complete) {
            emptyList()
        } else {
            documents.filter { it.id !in changedIds && it.id !in deletedIds }
        }
        return (kept + changed).filter { it.id !in trashedIds }
    }

    /** Fetches a delta through the functions it is given. */
    class Loader {
        /**
         * Fetches the documents changed since [cursor], or all of them for a null cursor. Deleted
         * ids are fetched only for a cursor, since a full listing has none to remove.
         */
        suspend fun load(
            cursor: String?,
            fetchChanges: suspend (String?) -> List<Document>,
            fetchDeletedIds: suspend () -> Set<String>,
            onProgress: (SyncProgress) -> Unit,
        ): DocumentDelta {
            val changed = fetchChanges(cursor)
            onProgress(SyncProgress(null, R.string.library_sync_phase_documents, changed.size, changed.size))
            if (cursor == null) {
                return DocumentDelta(changed, emptySet(), true)
            }
            return DocumentDelta(changed, fetchDeletedIds(), false)
        }
    }

    companion object {
        val loader = Loader()
    }
}
