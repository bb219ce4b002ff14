package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Reads and merges the annotation objects of a document's annotation file. */
object AnnotationJson {
    /** Fields that tie a local annotation to its server copy. */
    val remoteFields: List<String> = listOf("mendeleyId", "lastModified", "ackedRemoteModified")

    /** The annotations of the array by their "id"; a later one with the same id wins. */
    fun byId(annotations: JSONArray): Map<String, JSONObject> {
        val byId = LinkedHashMap<String, JSONObject>()
        for (index in 0 until annotations.length()) {
            val annotation = annotations.getJSONObject(index)
            byId[annotation.optString("id")] = annotation
        }
        return byId
    }

    /** True when the annotation still has something to push ("pendingOp" set). */
    fun hasPendingOp(annotation: JSONObject): Boolean = annotation.optString("pendingOp").isNotEmpty()

    /** True when the annotation waits to be deleted on the server. */
    fun isPendingDelete(annotation: JSONObject): Boolean = annotation.optString("pendingOp") == "delete"

    /**
     * Three-way merge of annotation files: the active file, with each annotation that the local
     * file changed since the base taken from the local file, annotations the local file dropped
     * since the base left out, and annotations only the local file holds added. Suppressed server
     * ids of both files are kept.
     */
    fun merge(base: ByteArray, local: ByteArray, active: ByteArray): ByteArray {
        val baseById = byId(JSONObject(String(base, Charsets.UTF_8)).optJSONArray("annotations") ?: JSONArray())
        val localJson = JSONObject(String(local, Charsets.UTF_8))
        val localById = byId(localJson.optJSONArray("annotations") ?: JSONArray())
        val activeJson = JSONObject(String(active, Charsets.UTF_8))
        val activeAnnotations = activeJson.optJSONArray("annotations") ?: JSONArray()
        val merged = JSONArray()
        val seen = HashSet<String>()
        for (index in 0 until activeAnnotations.length()) {
            val annotation = activeAnnotations.getJSONObject(index)
            val id = annotation.optString("id")
            seen.add(id)
            val localAnnotation = localById[id]
            val baseAnnotation = baseById[id]
            if (localAnnotation == null) {
                if (baseAnnotation == null) merged.put(annotation)
            } else if (baseAnnotation == null || localAnnotation.toString() != baseAnnotation.toString()) {
                merged.put(localAnnotation)
            } else {
                merged.put(annotation)
            }
        }
        for ((id, annotation) in localById) {
            if (id !in seen && id !in baseById) merged.put(annotation)
        }
        val suppressed = LinkedHashSet<String>()
        for (json in listOf(activeJson, localJson)) {
            val ids = json.optJSONArray("suppressedRemoteAnnotationIDs") ?: continue
            for (index in 0 until ids.length()) suppressed.add(ids.optString(index))
        }
        activeJson.put("annotations", merged).put("suppressedRemoteAnnotationIDs", JSONArray(suppressed))
        return activeJson.toString().toByteArray(Charsets.UTF_8)
    }
}
