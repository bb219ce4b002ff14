package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** One bookmarked annotation: its local id and, once synced, its server id. */
class AnnotationBookmark(val id: String, val remoteId: String?)

/**
 * The bookmarked annotations of the reader's document, kept as
 * {"annotations":[{"id":...,"remoteId":...}]} in a ".bookmarks.json" file beside its PDF
 * ("paper.pdf" gives "paper.bookmarks.json"). They are read by [load] when the document opens.
 */
class AnnotationBookmarks(private val reader: AnnotationController) {
    @Volatile
    private var entries: List<AnnotationBookmark> = emptyList()

    /** Reads the bookmarks of the reader's document; none when it has no file or the file can't be read. */
    suspend fun load() {
        val pdf = reader.documentFile
        entries = if (pdf == null) emptyList() else withContext(Dispatchers.IO) { read(pdf) }
    }

    /** The bookmarks of the annotation with local [id] or server id [remoteKey]. */
    fun find(id: String, remoteKey: String?): List<AnnotationBookmark> =
        entries.filter { it.id == id || (remoteKey != null && it.remoteId == remoteKey) }

    private fun read(pdf: File): List<AnnotationBookmark> {
        val file = File(pdf.parentFile, pdf.name.removeSuffix(".pdf") + ".bookmarks.json")
        if (!file.isFile) return emptyList()
        return runCatching {
            val array = JSONObject(file.readText(Charsets.UTF_8)).getJSONArray("annotations")
            (0 until array.length()).map { index ->
                val entry = array.getJSONObject(index)
                AnnotationBookmark(entry.getString("id"), entry.optString("remoteId").ifEmpty { null })
            }
        }.getOrDefault(emptyList())
    }
}
