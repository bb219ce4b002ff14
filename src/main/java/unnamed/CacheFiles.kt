package unnamed

import org.json.JSONObject
import java.io.File

/** Names of the files in the app's caches: the WebDAV download cache and the text-answer cache. */
object CacheFiles {
    /**
     * The cache file name for a download of [name] under [key]: the key, then the name with every
     * character other than letters, digits, '.', '-' and '_' replaced, cut to 80 characters.
     */
    @JvmStatic
    fun fileName(name: String, key: String): String =
        key + "_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_").takeLast(80)

    /** The root of the text-answer cache under [cacheDir]: text/mendeley. */
    @JvmStatic
    fun rootDir(cacheDir: File): File = File(cacheDir, "text/" + "mendeley")

    /** Where the text-answer cache keeps the last download status of paper [id]. */
    @JvmStatic
    fun statusFile(cacheDir: File, id: String): File = File(File(File(rootDir(cacheDir), "papers"), id), ".status")

    /**
     * The last download status of paper [id], or null when there is none or it can't be read. The
     * file is JSON: {"success": true, "files": [{"name": ..., "type": "text/mendeley" or absent,
     * "availability": "ON_DEVICE" or "NOT_ON_DEVICE"}]}.
     */
    @JvmStatic
    fun readStatus(cacheDir: File, id: String): DownloadResult? {
        val file = statusFile(cacheDir, id)
        if (!file.isFile) {
            return null
        }
        return runCatching {
            val json = JSONObject(file.readText(Charsets.UTF_8))
            val array = json.optJSONArray("files")
            val files = ArrayList<PaperFile>()
            if (array != null) {
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    val name = item.getString("name")
                    val typeText = item.optString("type", "")
                    val slash = typeText.indexOf('/')
                    val type = if (slash > 0) {
                        MimeType(typeText.substring(0, slash), typeText.substring(slash + 1), id, name)
                    } else {
                        null
                    }
                    files.add(PaperFile(name, type, Availability.valueOf(item.getString("availability"))))
                }
            }
            DownloadResult(json.getBoolean("success"), files)
        }.getOrNull()
    }
}
