package unnamed

import com.bradania.mendeley.core.BradaniaCore
import org.json.JSONObject

/** The anchor of one annotation ([localId]) as the annotation file holds it. */
class AnchorEntry(val localId: String, val anchor: JSONObject) {
    companion object {
        /**
         * The anchors of the annotations in the file's bytes, in file order, as the core lists them
         * ({anchors: [{localId, anchor}]}: those without one and the deleted are left out); empty
         * when the core fails, which it logs.
         */
        fun listOf(bytes: ByteArray): List<AnchorEntry> {
            val answer = BradaniaCore.annotationsAnchors(bytes) ?: return emptyList()
            val anchors = JSONObject(String(answer, Charsets.UTF_8)).getJSONArray("anchors")
            return (0 until anchors.length()).map { index ->
                anchors.getJSONObject(index).let { AnchorEntry(it.getString("localId"), it.getJSONObject("anchor")) }
            }
        }
    }
}
