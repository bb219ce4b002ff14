package unnamed

import org.json.JSONArray
import org.json.JSONException

/** Reads a list of ids stored in preferences as a JSON array of strings. */
object IdListCodec {
    /** The ids in [text]; empty when it is null or not a JSON array. Non-string items are skipped. */
    @JvmStatic
    fun decode(text: String?): Set<String> {
        if (text == null) return emptySet()
        val array = try {
            JSONArray(text)
        } catch (e: JSONException) {
            return emptySet()
        }
        val ids = LinkedHashSet<String>()
        for (i in 0 until array.length()) {
            (array.opt(i) as? String)?.let { ids.add(it) }
        }
        return ids
    }
}
