package unnamed

import android.content.Context
import com.bradania.mendeley.R
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Uploads the watched folder's PDFs that the account has not imported yet into its personal
 * library, one at a time, and remembers each one that went through.
 */
class WatchedFolderImporter(private val context: Context, private val accountStore: AccountStore) {
    /** Reports "Importing name…" before each file; a file that fails is counted and skipped. */
    suspend fun importAll(onProgress: (String) -> Unit): WatchedImportResult = withContext(Dispatchers.IO) {
        val tree = WatchedFolders.treeUri(context) ?: return@withContext WatchedImportResult(emptyList(), 0)
        val imported = WatchedFolders.importedIds(context, accountStore).toMutableSet()
        val documents = ArrayList<Document>()
        var failedCount = 0
        val pdfs = WatchedFolders.listPdfs(context, tree)
        val names = pdfs.mapTo(HashSet()) { it.name }
        for (pdf in pdfs) {
            if (pdf.documentId in imported) continue
            ensureActive()
            onProgress(context.getString(R.string.library_watched_importing, pdf.name))
            try {
                val bytes = context.contentResolver.openInputStream(pdf.uri)?.use { it.readBytes() }
                    ?: throw FileNotFoundException(pdf.name)
                // In the import-and-rename mode the file is renamed from its paper's metadata first.
                val named = if (AppSettings.watchFolderMode.value == WatchFolderMode.IMPORT_AND_RENAME) {
                    FolderRenamer.rename(context, pdf, bytes, names)
                } else {
                    pdf
                }
                val entry = accountStore.uploadDocumentPdf(PaperTools.sanitizeFileName(named.name), bytes, null)
                documents.add(Document.of(entry.document))
                imported.add(named.documentId)
                // Saved after every file, so a cancelled run does not upload the same file again.
                WatchedFolders.saveImportedIds(context, accountStore, imported)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failedCount++
            }
        }
        WatchedImportResult(documents, failedCount)
    }
}

/** What one watched-folder import added, and how many files failed. */
data class WatchedImportResult(val documents: List<Document>, val failedCount: Int)
