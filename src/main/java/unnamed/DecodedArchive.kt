package unnamed

import org.json.JSONObject

/** What the view shows of an annotation file: its highlights, its anchors and how many changes wait to be pushed. */
class DecodedArchive(
    val annotations: List<StoredHighlight>,
    val anchors: List<AnchorEntry>,
    val pendingSyncCount: Int,
) {
    companion object {
        /** Decodes the file's bytes; the store they came from, if any, is not needed to read them. */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun decode(bytes: ByteArray, store: ArchiveStore?): DecodedArchive =
            DecodedArchive(
                AnnotationJsonParser.parseAnnotations(bytes) as List<StoredHighlight>,
                AnchorEntry.listOf(bytes),
                AnnotationSidecar.countPendingPushes(JSONObject(String(bytes, Charsets.UTF_8))),
            )
    }
}
