package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports the papers of a library archive into [accountStore]'s annotation and ink files. */
class ArchiveImporter(val context: Context, val accountStore: AccountStore) {

    /** Imports [entries] one after another on the IO dispatcher, telling [progress] of each. */
    suspend fun importEntries(entries: List<PendingAttachment>, progress: LibraryActionHandler): ImportSummary =
        withContext(Dispatchers.IO, AttachmentImporter(ArrayList(entries), progress, this))
}

/** What an archive import did: the papers imported, the bytes of their entries, and "title: reason" per failure. */
data class ImportSummary(val importedCount: Int, val bytesImported: Int, val failures: List<String>)
