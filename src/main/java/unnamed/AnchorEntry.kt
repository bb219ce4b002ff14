package unnamed

import org.json.JSONObject

/** The anchor of one annotation ([localId]) as the annotation file holds it. */
class AnchorEntry(val localId: String, val anchor: JSONObject) {
    companion object {
        /** The anchors of the annotations in the file's bytes, in file order; those without one and the deleted are left out. */
        fun listOf(bytes: ByteArray): List<AnchorEntry> {
            val annotations = JSONObject(String(bytes, Charsets.UTF_8)).optJSONArray("annotations")
                ?: return emptyList()
            val entries = ArrayList<AnchorEntry>()
            for (index in 0 until annotations.length()) {
                val annotation = annotations.getJSONObject(index)
                val anchor = annotation.optJSONObject("anchor") ?: continue
                if (annotation.optString("pendingOp") == "delete") continue
                entries.add(AnchorEntry(annotation.optString("id"), anchor))
            }
            return entries
        }
    }
}
