package unnamed

import java.io.File
import org.json.JSONObject

/**
 * The index of the WebDAV download cache, a JSON object from cache key to CachedDownload kept in
 * [file]; every put rewrites the file.
 */
class CacheIndex(private val file: File) {
    private var entries: JSONObject? = null

    /** A copy of the index as it is now. */
    @Synchronized
    fun snapshot(): JSONObject = JSONObject(load().toString())

    /** Records [entry] under [key], replacing any earlier one, and saves the index. */
    @Synchronized
    fun put(key: String, entry: CachedDownload) {
        val index = load()
        index.put(key, JSONObject().apply {
            put("path", entry.path)
            put("etag", entry.etag ?: JSONObject.NULL)
            put("modified", entry.modified ?: JSONObject.NULL)
            put("size", entry.size ?: JSONObject.NULL)
            put("file", entry.file)
            put("at", entry.at)
        })
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(index.toString())
        if (!tmp.renameTo(file)) {
            file.writeText(index.toString()); tmp.delete()
        }
    }

    // An unreadable or damaged index file reads as an empty index.
    private fun load(): JSONObject = entries ?: (
        runCatching { if (file.isFile) JSONObject(file.readText()) else null }.getOrNull() ?: JSONObject()
    ).also { entries = it }
}
