package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * A document's annotation file ([source]) and the native core's edits of it. Each change is
 * written at once and told to the handles opened on the file.
 */
class ArchiveStore(val source: SourceHolder, val documentId: String) {

    companion object {
        /** Renames annotations in the file's bytes through the core: each old id to its new one. */
        val renameAnnotations: (ByteArray, List<RecreatedAnnotation>) -> ByteArray = { bytes, renames ->
            BradaniaCore.annotationsRename(bytes, AnnotationUtils.encodeRenames(renames.map { ValuePair(it.oldId, it.newId) }))
        }
    }

    /** The file's bytes; an empty annotation file of the document when there is none yet. */
    fun read(): ByteArray = source.codec.current(null) ?: BradaniaCore.annotationsEmpty(documentId)

    /** Writes bytes in place of the file's; a failed write throws. */
    fun save(bytes: ByteArray) {
        write(bytes) { error -> throw error }
    }

    /** Writes are made durable as they happen (Codec syncs each file), so nothing is left to flush. */
    fun flush() = Unit

    /** Opens a handle on the file, told of each later change; its bytes are the file's, or bytes when there is no file. */
    fun open(bytes: ByteArray, merger: (ByteArray, List<RecreatedAnnotation>) -> ByteArray): ArchiveHandle {
        val handle = ArchiveHandle(this, source.codec.current(bytes))
        handle.chunkState.merger = merger
        source.listeners.add(handle)
        return handle
    }

    /**
     * Closes the handle and writes bytes, with the changes made to the file since the handle opened
     * merged in, so an edit made while a sync pass ran stays; the result holds the bytes written and
     * the count of the changes the handle was told of.
     */
    fun commit(handle: ArchiveHandle, bytes: ByteArray, onError: (Throwable) -> Unit): MergeResult {
        handle.close()
        val changed = handle.lastBytes
        val merged = if (changed == null) bytes else AnnotationJson.merge(handle.bytes, changed, bytes)
        write(merged, onError)
        return MergeResult(merged, handle.revision)
    }

    /**
     * Runs edit on the file's bytes (current when there is no file) after candidate, and writes
     * the result when it differs.
     */
    fun transact(current: ByteArray, edit: (ByteArray) -> ByteArray?, candidate: (() -> Unit)?): ArchiveResult {
        val bytes = source.codec.current(current)
        candidate?.invoke()
        val updated = edit(bytes)
        if (updated == null || updated.contentEquals(bytes)) return ArchiveResult(bytes, bytes, false)
        save(updated)
        return ArchiveResult(bytes, updated, true)
    }

    /** Adds an annotation of the kind with its anchors, text and colour; extra's fields are added to it. */
    fun add(
        bytes: ByteArray,
        type: String,
        anchors: List<AnchorEntry>,
        text: String,
        appearance: AnnotationAppearance,
        extra: JSONObject?,
    ): ByteArray? {
        val payload = JSONObject(extra?.toString() ?: "{}")
            .put("kind", type)
            .put("text", text)
            .put("color", appearance.toJson())
            .put("anchors", JSONArray(anchors.map { it.anchor }))
            .put("actorDisplayName", AnnotationRepository.AUTHOR_NAME)
        return BradaniaCore.annotationsAdd(bytes, AnnotationRepository.encode(payload))
    }

    fun delete(bytes: ByteArray, payload: ByteArray): ByteArray? = BradaniaCore.annotationsDelete(bytes, payload)

    fun setAnchors(bytes: ByteArray, patch: List<AnchorPatch>): ByteArray? =
        BradaniaCore.annotationsSetAnchors(
            bytes,
            AnnotationRepository.encode(JSONObject().put("anchors", JSONArray(patch.map { it.json }))),
        )

    fun setGlyphs(bytes: ByteArray, sourceSha1: String, glyphs: List<GlyphPatch>): ByteArray? =
        BradaniaCore.annotationsSetGlyphs(
            bytes,
            AnnotationRepository.encode(
                JSONObject().put("sourceContentSha1", sourceSha1).put("glyphs", JSONArray(glyphs.map { it.json })),
            ),
        )

    fun setLocalAnchors(bytes: ByteArray, sourceSha1: String, anchors: List<LocalAnchorPatch>): ByteArray? =
        BradaniaCore.annotationsSetLocalAnchors(
            bytes,
            AnnotationRepository.encode(
                JSONObject().put("sourceContentSha1", sourceSha1).put("anchors", JSONArray(anchors.map { it.json })),
            ),
        )

    /** Keeps a copy of the file as it is before a revert, beside it (".before-revert"). */
    @Suppress("UNUSED_PARAMETER")
    fun captureRevert(container: ByteArray, patch: ByteArray) {
        val current = source.codec.current(null) ?: return
        Codec(File(source.codec.file.path + ".before-revert")).store(current)
    }

    fun revert(bytes: ByteArray, container: ByteArray, patch: ByteArray): ByteArray? =
        BradaniaCore.annotationsRevert(bytes, container, patch)

    /** Writes bytes; when they changed the file, each open handle is told (a failed write goes to onError). */
    private fun write(bytes: ByteArray, onError: (Throwable) -> Unit) {
        val result = source.codec.encode(bytes, onError)
        if (result.shouldNotify()) {
            for (handle in source.listeners) handle.onSourceChanged(onError, result.oldBytes, result.newBytes)
        }
    }
}
