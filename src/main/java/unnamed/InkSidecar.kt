package unnamed

import com.bradania.mendeley.core.BradaniaCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Ink sidecar of a PDF: strokes are kept in a `.bradania-ink.json` file next to
 * the document and read and written through [sidecarStore].
 */
class InkSidecar(val file: File) {
    val baseName: String
    val sidecarStore: SidecarStorage

    init {
        // For example "paper.pdf" gives "paper.bradania-ink.json" in the same folder. A name without
        // ".pdf" keeps its whole name before the suffix.
        val sidecar = inkFileFor(file)
        baseName = file.name.removeSuffix(".pdf")
        sidecarStore = SidecarStorage(
            sidecar,
            SidecarCodec(InkDecoder(), OwnerCallback(4, this)),
            "ink sidecar rename failed"
        )
    }

    /** Returns the stored text, or null when it is empty. */
    suspend fun readSidecarText(): CharSequence? {
        val text = FileIo.read(inkFileFor(file), Charsets.UTF_8)
        // Empty text is reported as null, so callers never see an empty sequence.
        if (text.length == 0) {
            return null
        }
        return text
    }

    suspend fun renameSidecar(): Any? =
        withContext(Dispatchers.IO, ContinuationTask(this, null, 10) as suspend CoroutineScope.() -> Any?)

    companion object {
        @JvmStatic
        suspend fun applyInkBytes(sidecar: InkSidecar, inkBytes: ByteArray, newBytes: ByteArray): Any? {
            val transform = ByteTransform(4)
            return runWithSidecar(sidecar, SidecarMutation(inkBytes, newBytes, transform, 22))
        }

        /**
         * Merges the separate ink file of the document, if there is a readable
         * one, into the sidecar. Returns null when there is nothing to merge.
         */
        @JvmStatic
        suspend fun loadInkSidecar(sidecar: InkSidecar): MergeResult? {
            // A missing path or a directory counts as no ink file.
            val inkFile = inkFileFor(sidecar.file).takeIf { it.isFile }
            val document = if (inkFile != null) {
                // A read failure gives null instead of throwing, so it ends as "nothing to merge".
                val bytes = runCatching { inkFile.readBytes() }.getOrNull()
                if (bytes != null) parseInkDocument(bytes) else null
            } else {
                null
            }
            val callback = MergeCallback
            // Returns before any IO dispatch when there is no parsed document.
            if (document == null) {
                return null
            }
            return runWithSidecar(sidecar, SidecarMutation(document, sidecar, callback, 21)) as MergeResult
        }

        /** Applies a `{"strokeId": ...}` command to the given ink bytes. */
        @JvmStatic
        fun withStrokeId(inkBytes: ByteArray, strokeId: String): ByteArray {
            // For strokeId "s1" the command is {"strokeId":"s1"}, sent as UTF-8 bytes.
            val command = JSONObject()
                .put("strokeId", strokeId)
                .toString()
            val commandBytes = command.toByteArray(Charsets.UTF_8)
            return BradaniaCore.removeInkStroke(inkBytes, commandBytes)
        }

        /** Runs [mutation] on the sidecar on the IO dispatcher. */
        @JvmStatic
        suspend fun runWithSidecar(
            sidecar: InkSidecar,
            mutation: Function1<*, *>
        ): Any? = withContext(Dispatchers.IO, LibraryWorkTask(sidecar, null, mutation, null, 6) as suspend CoroutineScope.() -> Any?)
    }
}
