package unnamed

import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A library archive picked for import: the zip that [ExportLibraryJob] writes, whose folder holds
 * "manifest.json" and one "documents/<file>.json" entry per paper. [store] is the account whose
 * copies of the papers take the notes and ink.
 */
class ArchiveFile(val zip: File, private val store: AccountStore) {

    /**
     * Unpacks the archive beside it and gives one [PendingAttachment] per manifest entry, in the
     * manifest's order. With [skipExisting], papers that already have an annotation file here are
     * left out; with [forceRefresh], an earlier unpacking of the same zip is thrown away first.
     */
    suspend fun readEntries(skipExisting: Boolean, forceRefresh: Boolean): List<PendingAttachment> =
        withContext(Dispatchers.IO) {
            val dir = File(zip.parentFile, zip.name.removeSuffix(".zip") + "-unpacked")
            if (forceRefresh) dir.deleteRecursively()
            if (!dir.isDirectory) unpack(dir)
            val manifestFile = dir.walk().firstOrNull { it.isFile && it.name == "manifest.json" }
                ?: error("no manifest.json")
            val root = manifestFile.parentFile
            val entries = JSONObject(manifestFile.readText()).getJSONArray("entries")
            (0 until entries.length()).mapNotNull { index ->
                val entry = entries.getJSONObject(index)
                val pdf = store.getDocumentFile(entry.getString("fileId"))
                if (skipExisting && AnnotationFiles.sidecarFor(pdf).isFile) {
                    return@mapNotNull null
                }
                val file = inside(root, entry.getString("relativePath"))
                PendingAttachment(
                    entry.optString("title"),
                    pdf.takeIf { it.isFile },
                    file,
                    entry.optString("documentId").ifEmpty { null },
                    file.length().toInt(),
                )
            }
        }

    private fun unpack(dir: File) {
        ZipFile(zip).use { archive ->
            for (entry in archive.entries()) {
                if (entry.isDirectory) continue
                val target = inside(dir, entry.name)
                target.parentFile.mkdirs()
                archive.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    // A path such as "../x" that would land outside dir throws instead of giving a file.
    private fun inside(dir: File, path: String): File {
        val file = File(dir, path)
        require(file.canonicalFile.toPath().startsWith(dir.canonicalFile.toPath())) { "archive path leaves its folder: $path" }
        return file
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
