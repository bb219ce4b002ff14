package unnamed

import org.json.JSONObject

/** Reads the margin stamps of a paper from its `.stamp-pages` sidecar ([StampPages.toBytes]). */
object NoteMarginStampParser {
    /**
     * The sidecar's stamp texts, trimmed and each once, in the order the sidecar holds them;
     * blank ones are left out. Empty when there is no sidecar ([bytes] null).
     */
    fun distinctBodies(bytes: ByteArray?): ArrayList<String> {
        val bodies = LinkedHashSet<String>()
        if (bytes != null) {
            val pages = JSONObject(String(bytes, Charsets.UTF_8))
            for (page in pages.keys()) {
                val texts = pages.optJSONArray(page) ?: continue
                for (index in 0 until texts.length()) {
                    val text = texts.optString(index).trim()
                    if (text.isNotEmpty()) bodies.add(text)
                }
            }
        }
        return ArrayList(bodies)
    }
}
