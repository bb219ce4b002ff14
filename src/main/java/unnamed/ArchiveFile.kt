package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A library archive picked for import: the zip that [ExportLibraryJob] writes, whose folder holds
 * "manifest.json" and one "documents/<file>.json" entry per paper. [store] is the account whose
 * copies of the papers take the notes and ink; [context] gives the cache the archive is unpacked in.
 */
class ArchiveFile(val zip: File, private val store: AccountStore, private val context: Context) {

    /**
     * Unpacks the archive's .json entries flat into the cache's fresh "import-archive" folder
     * (LibraryWorkTask 8, so every import starts afresh and [forceRefresh] changes nothing) and
     * gives one [PendingAttachment] per manifest entry, in the manifest's order. With
     * [skipExisting], papers that already have an annotation file here are left out.
     */
    suspend fun readEntries(skipExisting: Boolean, forceRefresh: Boolean): List<PendingAttachment> =
        withContext(Dispatchers.IO) {
            val task = LibraryWorkTask(8, null, ImportHolder(context), zip.name, zip.readBytes(), false)
            @Suppress("UNCHECKED_CAST")
            val files = (task as suspend CoroutineScope.() -> List<File>).invoke(this)
            val manifestFile = File(File(context.cacheDir, "import-archive"), "manifest.json")
            val entries = JSONObject(manifestFile.readText()).getJSONArray("entries")
            (0 until entries.length()).mapNotNull { index ->
                val entry = entries.getJSONObject(index)
                val pdf = store.getDocumentFile(entry.getString("fileId"))
                if (skipExisting && AnnotationFiles.sidecarFor(pdf).isFile) {
                    return@mapNotNull null
                }
                // Entries were unpacked by their last path segment only.
                val name = entry.getString("relativePath").substringAfterLast('/')
                val file = files.firstOrNull { it.name == name } ?: error("no archive entry $name")
                PendingAttachment(
                    entry.optString("title"),
                    pdf.takeIf { it.isFile },
                    file,
                    entry.optString("documentId").ifEmpty { null },
                    file.length().toInt(),
                )
            }
        }
}

/**
 * One paper of a library archive waiting to be imported: its title, this device's PDF of it (null
 * when the paper is not here), its entry file in the unpacked archive, its Mendeley document (null
 * when it has none) and the entry's size in bytes.
 */
class PendingAttachment(
    val name: String,
    val pdf: File?,
    val metadataFile: File,
    val collection: String?,
    val byteCount: Int,
)
