package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.Closeable

/**
 * Keeps per-page [TileEntry]s in a small access-ordered map guarded by a suspending lock, and
 * queries glyphs of page regions from the native document ([findWithinBounds]).
 */
class TileStore(
    private val database: PdfPageCache,
    private val cache: NativeDocument,
) : Closeable {

    override fun close() {
        cache.close()
    }

    private val memory =
        object : LinkedHashMap<Int, TileEntry?>(8, 0.75f, true) {
            // Holds at most four pages. Access order evicts the least recently read page.
            override fun removeEldestEntry(eldest: Map.Entry<Int, TileEntry?>): Boolean = size > 4
        }
    private val mutex = SyncLock()

    suspend fun loadEntry(pageIndex: Int): TileEntry? {
        mutex.lock()
        try {
            // This is a key check, not a null check, so a cached null is returned without reading
            // the page again.
            if (pageIndex in memory) {
                return memory[pageIndex]
            }
            val page = cache.getPage(pageIndex, false)
            // A missing or closed page is cached as null too.
            val fresh =
                if (page == null || page.closed) {
                    null
                } else {
                    database.withPage(pageIndex) { database.readEntry(page) }
                }
            memory[pageIndex] = fresh
            return fresh
        } finally {
            // Unlocking in `finally` releases the lock even when reading throws.
            mutex.unlock(null)
        }
    }

    /** Glyphs of [pageIndex] inside the [bounds]; entries that are not four finite numbers are
     * skipped. Null when the document is closed, the page is out of range or nothing is returned. */
    fun findWithinBounds(
        pageIndex: Int,
        bounds: List<DoubleArray>,
    ): PageModel? = synchronized(cache) {
        val handle = cache.handle
        // A zero handle or an out-of-range page yields null without a native call.
        if (handle == 0L || pageIndex !in 0 until cache.pageCount) return@synchronized null
        // Bounds are written as nested arrays, e.g. `[[1.0,2.0,3.0,4.0],[5.0,6.0,7.0,8.0]]`.
        // Skipped entries leave no stray comma.
        val quads = buildString {
            append('[')
            var first = true
            for (b in bounds) {
                if (b.size != 4 || b.any { !it.isFinite() }) continue
                if (!first) append(',')
                first = false
                append("[")
                var nb = 0
                for (v in b) {
                    if (nb++ > 0) append(",")
                    append(v.toString())
                }
                append("]")
            }
            append(']')
        }.toByteArray(Charsets.UTF_8)
        BradaniaCore.pdfGlyphRuns(handle, pageIndex, quads)?.let(PageDecoder::decode)
    }

    companion object
}
