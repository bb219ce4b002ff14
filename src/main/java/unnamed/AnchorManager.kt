/*
 * Attaches anchor records to stored annotations for the open source file, keyed by that file's
 * SHA-1. applyAnchors runs three writers in turn (local, structural, then glyph). Each one reads
 * the anchor store and builds records, then holds the shared mutex while it invokes the draw
 * callback and writes to the store. One write session, built from the view model's pdf cache, is
 * kept and reused across calls. A cache keyed by path stops the same annotation source from being
 * loaded twice. While cancelled is true, openSession returns null and the local and structural
 * writers return early.
 */
package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "BradaniaAnchors"

class AnchorManager(
    val file: File?,
    val anchorStore: AnnotationRepository,
    val locator: PaperDocument,
    val project: EditorStateAccessor,
) {
    /**
     * resolveDocument writes cachedKey, cachedDocument and cachedHandle together; the handle wraps
     * the same source and is what writeAnchorsToDocument reads.
     */
    var cachedKey: String? = null
    var cachedDocument: AnnotationSource? = null
    var cachedHandle: LruBitmapCache? = null

    var writeSession: WriteSession? = null

    /**
     * Volatile so that a value set on another thread is seen by openSession and the writers.
     */
    @Volatile
    var cancelled = false

    /**
     * Held around each writer's draw-then-store step, so two writers on this instance never
     * interleave those steps.
     */
    val mutex = Mutex()
    val pendingIds = HashSet<String>()

    /**
     * Returns null while the view model has no pdfCache, so a later call can still create the
     * session; once stored, every caller shares its lock, landed set and key cache.
     */
    fun openSession(): WriteSession? {
        if (cancelled) return null
        writeSession?.let { return it }
        val vm = project.viewModel
        val cache = vm.pdfCache ?: return null
        return WriteSession().also { ws ->
            ws.doc = suspend { cache }
            ws.writeLock = Mutex()
            ws.landed = HashSet()
            ws.keyCache = HashMap()
            writeSession = ws
        }
    }

    /**
     * Fallbacks in order: with no store, existing is returned; with no existing entry, a record
     * backed by the document is tried; with no hash, existing is returned; an existing entry that
     * already has a hash comes back as is. Example: existing {"quote":…} with hash "ab" gives a
     * copy with sourceContentSha1 "ab".
     */
    suspend fun buildAnchorEntry(
        blockId: String, pageIndices: List<Int>,
        reference: String?, existing: JSONObject?,
    ): Any? {
        if (!anchorStore.hasStore()) return existing
        val sha1 = readSourceSha1()
        if (existing == null) {
            val doc = writeAnchorsToDocument(blockId, pageIndices, reference, sha1)
            if (doc != null) return doc.toJson()
        }
        if (sha1.isEmpty()) return existing
        if (existing != null) {
            if (existing.optString("sourceContentSha1").isNotEmpty()) return existing
            // Parsing the string again copies the entry, so the caller's object is left unchanged.
            return JSONObject(existing.toString()).put("sourceContentSha1", sha1)
        }
        // Reached only when there is no existing entry and no document record was produced.
        if (!BlockIds.isQuoteOnly(blockId) || reference == null) return null
        val exact = reference.takeIf { !it.isBlank() } ?: return null
        return JSONObject()
            .put("blockID", "")
            .put("sectionPath", JSONArray())
            .put("quote", JSONObject().put("exact", exact).put("prefix", "").put("suffix", ""))
            .put("normalizerVersion", 0)
            .put("sourceContentSha1", sha1)
    }

    suspend fun applyAnchors(full: Boolean, draw: suspend () -> Unit) {
        if (!anchorStore.hasStore()) return
        writeLocalAnchors(draw)
        writeStructuralAnchors(full, draw)
        writeGlyphAnchors(draw)
    }

    suspend fun resolveCurrentDocument(): AnnotationSource? {
        val path = locator.loadSummary(embed = null) ?: return null
        return resolveDocument(path)
    }

    suspend fun readSourceSha1(): String {
        val activeFile = file ?: return ""
        return FileTask.sha1(activeFile).orEmpty()
    }

    suspend fun resolveDocument(path: String): AnnotationSource? {
        // Identity comparison: an equal string held in a different instance misses the cache and
        // reloads the source.
        if (path === cachedKey) return cachedDocument
        val source = withContext(IoDispatcher.dispatcher) { loadAnnotationSource(path) }
        cachedKey = path
        cachedDocument = source
        // A null source leaves cachedHandle null, which makes writeAnchorsToDocument return null.
        cachedHandle = source?.let(::LruBitmapCache)
        return source
    }

    suspend fun landAnchors(highlights: List<StoredHighlight>): List<StoredHighlight> {
        // Also true for an empty list, which is returned unchanged.
        if (highlights.all { it.address == null }) return highlights
        val ws = openSession() ?: return highlights
        // runCatching also catches cancellation, so it is rethrown below; any other failure is
        // logged and the input list is returned.
        return runCatching {
            withContext(IoDispatcher.dispatcher) { landAll(ws, highlights) }
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            Log.w(TAG, "landing failed", e)
            highlights
        }
    }

    suspend fun writeGlyphAnchors(draw: suspend () -> Unit) {
        val ws = openSession() ?: return
        val sha1 = readSourceSha1()
        if (sha1.isEmpty()) return
        val minted = try {
            withContext(IoDispatcher.dispatcher) { writeGlyphRecords(ws, sha1) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "glyph addresses failed: ${e.javaClass.simpleName}")
            return
        }
        if (minted.isEmpty()) return
        mutex.withLock {
            draw()
            anchorStore.setGlyphs(sha1, minted)
        }
        // Entries minted with a null glyphAddress are the ones reported as removed.
        val kept = minted.count { it.glyphAddress != null }
        val dead = minted.count { it.glyphAddress == null }
        Log.i(TAG, "glyph addresses written=$kept removed=$dead")
    }

    suspend fun writeLocalAnchors(draw: suspend () -> Unit) {
        if (cancelled) return
        val vm = project.viewModel
        val cache = vm.pdfCache ?: return
        val sha1 = readSourceSha1()
        if (sha1.isEmpty()) return
        val records = try {
            AnchorRecords.mintLocalAnchors(anchorStore.anchorsOf(), sha1, pendingIds, localAnchorBlock(cache))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "local anchors failed: ${e.javaClass.simpleName}")
            return
        }
        if (records.isEmpty()) return
        mutex.withLock {
            draw()
            anchorStore.setLocalAnchors(sha1, records)
        }
        val public = records.count { it.anchorId != null }
        val opaque = records.count { it.anchorId == null }
        Log.i(TAG, "local anchors given=$public pdf named=$opaque")
    }

    suspend fun writeStructuralAnchors(full: Boolean, draw: suspend () -> Unit) {
        if (cancelled) return
        val sha1 = readSourceSha1()
        if (sha1.isEmpty()) return
        val local = AnchorRecords.structuralCandidates(sha1, anchorStore.anchorsOf())
        // True for an empty candidate list too, so no document is loaded when there is nothing
        // left to plan.
        if (local.all { it.anchorSource?.isFinal == true }) return
        // With full set, the summary is reloaded through loadSummary; otherwise only the current
        // summary path is used, and without one the pass ends.
        val source = (if (full) resolveCurrentDocument()
        else locator.summary?.let { resolveDocument(it) })
            ?: return
        // Called outside the mutex, unlike the draw call inside the lock below.
        draw()

        // The candidates are read again after the draw callback.
        val refreshed = AnchorRecords.structuralCandidates(sha1, anchorStore.anchorsOf())
        // If the draw left every candidate final, planning is skipped.
        if (refreshed.all { it.anchorSource?.isFinal == true }) return
        val planned = withContext(IoDispatcher.dispatcher) { planStructure(refreshed, source, sha1) }
        if (planned.isEmpty()) return
        mutex.withLock {
            draw()
            anchorStore.setAnchors(planned)
        }
        Log.i(TAG, "structural anchors planned=${planned.size}")
    }

    suspend fun writeAnchorsToDocument(
        blockId: String, pageIndices: List<Int>,
        reference: String?, sourceSha1: String,
    ): SourceResult? {
        // Resolving first refreshes cachedHandle for the current summary path, so the handle read
        // next matches that document.
        locator.summary?.let { resolveDocument(it) } ?: return null
        val handle = cachedHandle ?: return null
        return withContext(IoDispatcher.dispatcher) {
            writeAnchorRecords(blockId, pageIndices, handle, sourceSha1, reference)
        }
    }

}
