package unnamed

import android.util.AtomicFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The running header and footer texts (page numbers, journal lines, download stamps) that the
 * reading AST's layout found in each page's margins, keyed by 0-based page index.
 */
class StampPages(val byPage: Map<Int, List<String>>) {
    /** The sidecar's bytes: `{"<page index>": ["text", ...]}` in UTF-8. */
    fun toBytes(): ByteArray {
        val json = JSONObject()
        for ((page, texts) in byPage) json.put(page.toString(), JSONArray(texts))
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        /** The stamps that [toBytes] gave [bytes]; null when they do not read as such. */
        fun fromBytes(bytes: ByteArray): StampPages? = runCatching {
            val json = JSONObject(String(bytes, Charsets.UTF_8))
            StampPages(json.keys().asSequence().associate { page ->
                page.toInt() to json.getJSONArray(page).let { texts -> List(texts.length()) { texts.getString(it) } }
            })
        }.getOrNull()
    }
}

/** The bytes of a cached AST, or null when [file] is not there. */
internal fun readCacheFile(file: File): ByteArray? = if (file.isFile) file.readBytes() else null

/**
 * Stores [bytes] as the cached AST [file]; when [sink] holds [StampPages], they go first to the
 * `.stamp-pages` sidecar beside it ("/a/doc.json" gives "/a/doc.stamp-pages"). A failed write is
 * only logged. ReadingAstWork variant 18 does it.
 */
internal fun writeCacheFile(file: File, bytes: ByteArray, sink: ByteHolder) {
    ReadingAstWork(ReadingAstSession(sink.value as? StampPages), file, bytes, null).invokeSuspend(UnitValue.INSTANCE)
}

/** Writes [bytes] to [file] through a temporary file, so a reader never sees half of it. */
private fun writeAtomically(file: File, bytes: ByteArray) {
    file.parentFile?.mkdirs()
    val atomic = AtomicFile(file)
    val out = atomic.startWrite()
    try {
        out.write(bytes)
        atomic.finishWrite(out)
    } catch (e: Throwable) {
        atomic.failWrite(out)
        throw e
    }
}

/** The folder beside [sourceFile] that keeps its ASTs of older engine or format versions. */
private fun keptDir(sourceFile: File): File = File(sourceFile.parentFile, ".reading-ast")

/** Whether ASTs of other versions can be kept beside [sourceFile]: its kept folder is there or can be made. */
internal fun stampVersions(sourceFile: File): Boolean = keptDir(sourceFile).let { it.isDirectory || it.mkdirs() }

/**
 * Keeps [ast] of format [version] beside [sourceFile] as "<name>-v<version>.json", dated
 * [stampTime] (milliseconds) as the cached file was. The kept file, or null when there is no AST.
 */
internal suspend fun storeWithStamp(sourceFile: File, ast: ByteArray?, version: Int, stampTime: Double): File? {
    if (ast == null || ast.isEmpty()) return null
    val kept = File(keptDir(sourceFile), "${sourceFile.name}-v$version.json")
    withContext(Dispatchers.IO) {
        writeAtomically(kept, ast)
        kept.setLastModified(stampTime.toLong())
    }
    return kept
}
