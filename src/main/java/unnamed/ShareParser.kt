package unnamed

import org.json.JSONObject

/** Reads translation share documents. */
object ShareParser {
    /** The "entries" of a share document in UTF-8 JSON, by translation key. */
    fun parseEntries(bytes: ByteArray): Map<String, SharedTranslation> {
        val array = JSONObject(String(bytes, Charsets.UTF_8)).optJSONArray("entries") ?: return emptyMap()
        val entries = LinkedHashMap<String, SharedTranslation>()
        for (i in 0 until array.length()) {
            val entry = array.getJSONObject(i)
            entries[entry.getString("key")] = SharedTranslation(
                entry.getString("text"),
                if (entry.isNull("model")) null else entry.getString("model"),
                entry.optInt("pipeline"),
                entry.optString("at"),
            )
        }
        return entries
    }
}
