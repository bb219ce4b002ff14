package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Where an import step reached a paper: its open reader, its files, or neither (left to the reader). */
enum class ReaderStatus { IN_READER, ON_DISK, LEFT_TO_READER }

/** The outcome of [ReaderBridge.process]: where the step ran and whether it was applied. */
class ReaderResult(val status: ReaderStatus, val applied: Boolean)

/** Runs an import step on a paper: through the reader that has it open, else on its files. */
object ReaderBridge {

    /**
     * Runs [inReader] on the open reader of [pdf] when there is one, else [onDisk]. A reader that
     * has not loaded its annotations yet takes no step, and the paper is left to it.
     */
    suspend fun process(
        pdf: File,
        inReader: suspend (AnnotationController) -> Boolean,
        onDisk: suspend () -> Boolean,
    ): ReaderResult {
        val reader = OpenDocuments.references.toList().mapNotNull { it.get() }
            .firstOrNull { !it.closed && it.documentFile == pdf }
            ?: return ReaderResult(ReaderStatus.ON_DISK, onDisk())
        if (!reader.annotationStore.hasStore()) {
            return ReaderResult(ReaderStatus.LEFT_TO_READER, false)
        }
        return ReaderResult(ReaderStatus.IN_READER, inReader(reader))
    }
}

/**
 * Imports one archive entry ([jsonBytes]) into the paper's open reader: its annotations through the
 * reader's repository, so the reader shows them, and its ink into the ink file. [hasCollection] keeps
 * the annotations' Mendeley ties.
 */
class AttachmentStep(
    private val jsonBytes: ByteArray,
    val attachment: PendingAttachment,
    private val hasCollection: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (AnnotationController) -> Boolean {
    override suspend fun invoke(reader: AnnotationController): Boolean {
        val entry = JSONObject(String(jsonBytes, Charsets.UTF_8))
        val result = reader.annotationStore.runArchive("import", true, false, null) { living ->
            ArchiveEntries.mergeAnnotations(living, entry, hasCollection)
        }
        withContext(Dispatchers.IO) { ArchiveEntries.mergeInk(reader.documentFile, entry) }
        return result != null
    }
}

/**
 * Imports one archive entry ([jsonBytes]) into the files beside [pdf]: its annotations into the
 * annotation file and its ink into the ink file. [hasCollection] keeps the annotations' Mendeley ties.
 */
class AttachmentApplyStep(
    private val hasCollection: Boolean,
    private val pdf: File,
    val attachment: PendingAttachment,
    private val jsonBytes: ByteArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = withContext(Dispatchers.IO) {
        val entry = JSONObject(String(jsonBytes, Charsets.UTF_8))
        val sidecar = AnnotationFiles.sidecarFor(pdf)
        val living = if (sidecar.isFile) sidecar.readBytes() else null
        sidecar.writeBytes(ArchiveEntries.mergeAnnotations(living, entry, hasCollection))
        ArchiveEntries.mergeInk(pdf, entry)
        true
    }
}

/** Merges a library archive entry into a paper's annotation and ink documents. */
object ArchiveEntries {

    /**
     * The annotation document [living] (none: the entry's own) with the entry's annotations that it
     * lacks, by id, added at its end. Without [keepMendeley] the added ones lose their server ties,
     * so they are pushed as new.
     */
    fun mergeAnnotations(living: ByteArray?, entry: JSONObject, keepMendeley: Boolean): ByteArray {
        val archived = entry.optJSONObject("annotations") ?: JSONObject()
        val doc = if (living != null) JSONObject(String(living, Charsets.UTF_8)) else JSONObject(archived.toString())
        // Without a living file the entry's document is the new file, its annotations added below.
        val annotations = (if (living != null) doc.optJSONArray("annotations") else null)
            ?: JSONArray().also { doc.put("annotations", it) }
        val known = AnnotationJson.byId(annotations).keys.toHashSet()
        val incoming = archived.optJSONArray("annotations") ?: JSONArray()
        for (index in 0 until incoming.length()) {
            val annotation = JSONObject(incoming.getJSONObject(index).toString())
            if (!known.add(annotation.optString("id"))) continue
            if (!keepMendeley) AnnotationJson.remoteFields.forEach { annotation.remove(it) }
            annotations.put(annotation)
        }
        return doc.toString().toByteArray(Charsets.UTF_8)
    }

    /** Writes the entry's ink, if any, into the ink file of [pdf], merged with the ink already there. */
    fun mergeInk(pdf: File, entry: JSONObject) {
        val ink = entry.optJSONObject("ink") ?: return
        val bytes = ink.toString().toByteArray(Charsets.UTF_8)
        val file = inkFileFor(pdf)
        val merged = if (file.isFile) BradaniaCore.mergeInk(file.readBytes(), bytes) ?: error("the ink could not be merged") else bytes
        file.writeBytes(merged)
        // The ink's readers and writers take its bytes from the cache, as InkWriteAction keeps it.
        SidecarCache.cache[file] = merged
    }
}
