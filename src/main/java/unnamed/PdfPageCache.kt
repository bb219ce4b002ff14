package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Size
import com.bradania.mendeley.core.BradaniaCore
import com.bradania.mendeley.pdf.PdfiumProbe
import io.legere.pdfiumandroid.api.Bookmark
import io.legere.pdfiumandroid.api.Meta
import io.legere.pdfiumandroid.core.unlocked.PdfPageU
import io.legere.pdfiumandroid.suspend.PdfDocumentKt
import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.BitSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A per-document handle with a small LRU of open pages. Rendering and text extraction both go
 * through here.
 */
class PdfPageCache(
    internal val document: PdfDocumentKt,
    /** The fd this document reads from; used for the native open in [getNativeHandle]. */
    val fileDescriptor: ParcelFileDescriptor?,
) {
    // Set once by close(); work that starts afterwards returns early.
    @JvmField val closed = AtomicBoolean(false)
    /**
     * -1 means no text page is open. This field and the two after it change only under textMutex.
     */
    internal var textPageIndex = -1
    internal var currentPage: PdfPageKt? = null
    internal var currentTextPage: PdfTextPageKt? = null
    internal val textMutex = Mutex()
    /**
     * Guarded by pageMutex. Insertion order is recency order.
     */
    internal val openPages = LinkedHashMap<Int, PdfPageKt>()
    internal val pageMutex = Mutex()
    private val pageSizes = mutableMapOf<Int, Size>()
    private val charBoxCache = LruMap<Int, FloatArray>(8, 0.75f, true, 2)
    // Per-page results of hasText().
    private val hasTextCache = HashMap<Int, Boolean>()
    private val lineSetCache = HashMap<Int, BitSet?>()
    private var pageCount = -1

    /** Vector outline (bookmarks), flattened with their depth. */
    suspend fun getOutline(): List<OutlineItem> {
        val out = ArrayList<OutlineItem>()
        runCatching {
            document.getTableOfContents()
        }.getOrNull()?.let { roots -> flattenBookmarks(out, roots, 0) }
        return out
    }

    private fun flattenBookmarks(
        out: MutableList<OutlineItem>,
        nodes: List<Bookmark>,
        depth: Int,
    ) {
        for (node in nodes) {
            val title = node.title?.trim()?.toString().orEmpty()
            // Untitled bookmarks are skipped, but their children are still walked at depth + 1.
            // Negative page indexes are clamped to 0.
            if (title.isNotEmpty()) out += OutlineItem(title, node.pageIdx.toInt().coerceAtLeast(0), depth)
            flattenBookmarks(out, node.children, depth + 1)
        }
    }

    /** A raw native document handle for the engine, or null when unavailable. */
    fun getNativeHandle(): NativeDocument? {
        val fd = fileDescriptor ?: return null
        if (!PdfFeatureFlags.nativeOpen.value) return null
        val handle = BradaniaCore.pdfOpenFd(fd.fd)
        // Only a positive handle counts as a successful native open.
        return if (handle > 0) NativeDocument(handle) else null
    }

    suspend fun getMeta(): Meta? = runCatching { document.getDocumentMeta() }.getOrNull()

    /** URIs of the links on [pageIndex], or empty. */
    suspend fun getPageLinkUris(pageIndex: Int): List<String> =
        document.openPage(pageIndex)?.use { page ->
            page.getPageLinks().mapNotNull { it.uri }
        } ?: emptyList()

    /** Page count, read once from the document. */
    suspend fun getPageCount(): Int {
        // -1 means not read yet. An unsynchronized race only reads the same count twice.
        if (pageCount < 0) pageCount = document.getPageCount()
        return pageCount
    }

    /** The page's rotation as quarter turns (0..3), or null when the page can't load. */
    suspend fun getPageRotation(pageIndex: Int): Int? {
        // A negative rotation means the page can't load. mod(4) folds larger values into 0..3, for
        // example 5 becomes 1.
        val rotation = withPage(pageIndex, RotationAction(1, null, this)) as Int? ?: return null
        if (rotation < 0) return null
        return rotation.mod(4)
    }

    /**
     * The page's MediaBox, normalized, or its bounding box when the MediaBox is missing or empty;
     * null when the page can't open.
     */
    suspend fun getPageBoundingBox(pageIndex: Int): RectF? {
        return document.openPage(pageIndex)?.use { page ->
            fun RectF.normalized(): RectF? {
                val out = RectF(
                    min(left, right),
                    max(top, bottom),
                    max(left, right),
                    min(top, bottom),
                )
                return out.takeIf { it.right > it.left && it.top > it.bottom }
            }
            runCatching { page.getPageMediaBox() }.getOrNull()?.normalized()
                ?: runCatching { page.getPageBoundingBox() }.getOrNull()?.normalized()
        }
    }

    /** Text segments of [pageIndex], or empty. */
    suspend fun getTextSegments(pageIndex: Int): List<*> =
        withTextPage(pageIndex, TextQueryAction(3, 0, null)) as List<*>? ?: emptyList<Any?>()

    /** Map a point on the page to a char index within [tolerance]; -1 when none. */
    suspend fun getCharIndexAt(
        pageIndex: Int,
        point: PointF,
        tolerance: Double,
    ): Int = withTextPage(pageIndex, CharIndexAction(point, tolerance, null)) as Int? ?: -1

    suspend fun getPageSize(pageIndex: Int): Size {
        // A failed open caches the 612x792 default for that page too, so it is not retried.
        synchronized(pageSizes) { pageSizes[pageIndex] }?.let { return it }
        val size = document.openPage(pageIndex)?.use { page ->
            Size(
                page.getPageWidthPoint().toInt(),
                page.getPageHeightPoint().toInt(),
            )
        } ?: Size(612, 792) // US Letter in points when the page can't open
        synchronized(pageSizes) { pageSizes[pageIndex] = size }
        return size
    }

    /** True when the page text carries CJK (wide) glyphs. */
    suspend fun hasText(pageIndex: Int): Boolean {
        // The cache is checked before closed, so results computed earlier are still answered after
        // close.
        synchronized(hasTextCache) { hasTextCache[pageIndex]?.let { return it } }
        if (closed.get()) return false
        val raw = getTextContent(pageIndex)
        var found = false
        var index = 0
        // Stepping by code point means a supplementary CJK character is tested once as a whole,
        // not as two surrogate halves.
        while (index < raw.length) {
            val codePoint = raw.codePointAt(index)
            if (LayoutKinds.isWideCjk(codePoint)) {
                found = true
                break
            }
            index += Character.charCount(codePoint)
        }
        synchronized(hasTextCache) { hasTextCache[pageIndex] = found }
        return found
    }

    /** The PDFium text for [pageIndex], or empty. */
    suspend fun getPageText(pageIndex: Int): String =
        withTextPage(pageIndex, TextQueryAction(3, 1, null)) as String? ?: ""

    suspend fun getTextInRect(pageIndex: Int, bounds: RectF): List<*> =
        withTextPage(pageIndex, RectTextAction(this, bounds, null, 7)) as List<*>? ?: emptyList<Any?>()

    /** The page's text built with its ruling-line set from [findRulingLines]. */
    suspend fun getTextContent(pageIndex: Int): String {
        val lines = findRulingLines(pageIndex)
        return withTextPage(pageIndex, TextPageAction(lines, null, 0)) as String? ?: ""
    }

    /** The text of [pageIndex] for [span]; char boxes are passed along only when [hasText] holds. */
    suspend fun extractText(pageIndex: Int, span: IntRange): String {
        val cb = if (hasText(pageIndex)) getCharBoxes(pageIndex) else null
        return withTextPage(pageIndex, ExtractTextAction(span, cb, null, 1)) as String? ?: ""
    }

    /** Runs the page action for the point ([x], [y]) of [params] with the page's size. */
    suspend fun renderRegion(params: RenderParams, x: Float, y: Float): Any? {
        val size = getPageSize(params.pageIndex)
        return withPage(params.pageIndex, PagePointAction(params, size, x, y, null, 0))
    }

    /** Rects for [range] on [pageIndex], or empty. */
    suspend fun findTextRects(pageIndex: Int, range: IntRange): List<*> =
        withTextPage(pageIndex, TextPageAction(range, null, 1)) as List<*>? ?: emptyList<Any?>()

    /** Hands [block] to the PDF dispatcher. */
    suspend fun withDocument(block: () -> Any?): Any? =
        withContext(PdfLoader.dispatcher, BackgroundTask2(this, block, null, 29) as suspend CoroutineScope.() -> Any?)

    /** The list built by [CacheAction] on the PDF dispatcher, or empty. */
    suspend fun getPageList(): List<*> =
        withDocument(CacheAction(this, 0)) as List<*>? ?: emptyList<Any?>()

    /**
     * Thin horizontal and vertical path rects inside [bounds] (3pt margin) as ruling lines,
     * with collinear, touching lines merged.
     */
    suspend fun mergeTextLines(pageIndex: Int, bounds: RectF): List<RulingLine> {
        val paths = withTextPage(pageIndex, TextLinesAction(this, null, 6)) as PathRects?
            ?: return emptyList()
        val minX = min(bounds.left, bounds.right) - 3f
        val maxX = max(bounds.left, bounds.right) + 3f
        val minY = min(bounds.top, bounds.bottom) - 3f
        val maxY = max(bounds.top, bounds.bottom) + 3f
        val inside = ArrayList<RulingLine>()
        for (rect in paths.rects) {
            // Page space is y-up (top ≥ bottom). A rect whose top is below minY lies wholly
            // beneath the bounds and is skipped.
            if (rect.right < minX || rect.left > maxX || rect.top < minY || rect.bottom > maxY) continue
            val width = rect.right - rect.left
            val height = rect.top - rect.bottom
            // Example: a 100x1 rect becomes a horizontal line at its mid y with thickness 1. A 2x2
            // dot is neither horizontal nor vertical and is dropped.
            if (height <= 2.5f && width >= 15f) {
                val midY = (rect.top + rect.bottom) / 2f
                inside += RulingLine(rect.left, midY, rect.right, midY, height)
            } else if (width <= 2.5f && height >= 6f) {
                val midX = (rect.left + rect.right) / 2f
                inside += RulingLine(midX, rect.bottom, midX, rect.top, width)
            }
        }
        val lines = ArrayList<RulingLine>()
        // The sort puts mergeable lines next to each other, so each line only needs to be checked
        // against the last kept one.
        for (line in inside.sortedWith(compareBy<RulingLine>(SortKey(27), SortKey(28), SortKey(29)))) {
            val last = lines.lastOrNull()
            if (last != null &&
                last.isHorizontal() == line.isHorizontal() &&
                abs(last.offset() - line.offset()) <= 1f &&
                line.start() <= last.end() + 1f &&
                line.end() >= last.start() - 1f
            ) {
                val start = min(last.start(), line.start())
                val end = max(last.end(), line.end())
                val offset = (line.offset() + last.offset()) / 2f
                lines[lines.size - 1] = if (line.isHorizontal()) {
                    RulingLine(start, offset, end, offset, max(last.thickness, line.thickness))
                } else {
                    RulingLine(offset, start, offset, end, max(last.thickness, line.thickness))
                }
                continue
            }
            lines += line
        }
        return lines
    }

    /** Renders [params] into a new bitmap, on the PDF dispatcher when [onWorker]; null on failure. */
    suspend fun getTextSegments(params: RenderParams, onWorker: Boolean): Bitmap? {
        // Bitmap.createBitmap throws on a zero or negative size.
        if (params.width <= 0 || params.height <= 0) return null
        val size = getPageSize(params.pageIndex)
        val bmp = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888)
        val ok = if (onWorker) {
            withContext(
                PdfLoader.dispatcher, BitmapRenderTask(this, bmp, params, size, null, 27, false)
            ) as Boolean
        } else {
            renderIntoBitmap(bmp, params, size, false)
        }
        if (!ok) {
            // The bitmap isn't returned on failure, so it is recycled here.
            bmp.recycle()
            return null
        }
        return bmp
    }

    /** Renders [pageIndex] at [width] pixels, the height following the page's aspect ratio. */
    suspend fun renderThumbnail(pageIndex: Int, width: Int, onWorker: Boolean): Bitmap? {
        val size = getPageSize(pageIndex)
        // A zero width would divide by zero below.
        if (size.width <= 0) return null
        // Long math avoids overflow. Example: width 300 on a 612x792 page gives 300*792/612 = 388.
        // The floor of 1 covers very wide pages.
        val height = (width.toLong() * size.height / size.width).toInt().coerceAtLeast(1)
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        // Taking the smaller scale fits the page inside the bitmap. The negative offsets centre it
        // in the rounding slack left on the other axis.
        val scale = min(widthF / size.width, heightF / size.height)
        val params = RenderParams(
            pageIndex,
            scale,
            -(widthF - size.width * scale) / 2f,
            -(heightF - size.height * scale) / 2f,
            width,
            height,
        )
        return getTextSegments(params, onWorker)
    }

    suspend fun searchText(pageIndex: Int, query: String): List<*> =
        withTextPage(pageIndex, TextSearchAction(pageIndex, null, query)) as List<*>? ?: emptyList<Any?>()

    /** The places on page [pageIndex] where [query] occurs, from [searchText]. */
    suspend fun searchPage(pageIndex: Int, query: String): List<SearchHit> =
        searchText(pageIndex, query).map { SearchHit(pageIndex, it as IntRange) }

    /**
     * Runs [block] on a cached open page under the page lock; at most four pages stay open,
     * the oldest closed first. Null when closed or the page can't open.
     */
    suspend fun <T> withPage(pageIndex: Int, block: suspend (PdfPageKt) -> T): T? = pageMutex.withLock {
        // Taking the page out and putting it back moves it to the end of the insertion order, so
        // the first key is always the least recently used page.
        if (closed.get()) return@withLock null
        val page = openPages.remove(pageIndex)
            ?: document.openPage(pageIndex)
            ?: return@withLock null
        openPages[pageIndex] = page
        // Pages are evicted while the lock is held, so a page can't be closed while another
        // caller's block is still using it.
        while (openPages.size > 4) {
            openPages.remove(openPages.keys.first())?.safeClose()
        }
        // Block runs inside pageMutex, which is not reentrant: calling withPage from inside the
        // block would suspend forever.
        block(page)
    }

    /**
     * Runs [block] on the page and its text page under the text lock; only one text page is
     * kept open and is swapped when another page is asked for.
     */
    suspend fun <T> withTextPage(
        pageIndex: Int,
        block: suspend (PdfPageKt, PdfTextPageKt) -> T,
    ): T? = textMutex.withLock {
        if (closed.get()) return@withLock null
        if (textPageIndex != pageIndex) {
            // Everything is cleared before the new open, so if opening fails the next call starts
            // clean instead of reusing half-swapped state.
            currentTextPage?.safeClose()
            currentPage?.safeClose()
            currentTextPage = null
            currentPage = null
            // textPageIndex stays -1 until both opens succeed; if openTextPage throws, the next
            // call closes the stray page and tries again.
            textPageIndex = -1
            val page = document.openPage(pageIndex) ?: return@withLock null
            currentPage = page
            currentTextPage = page.openTextPage()
            textPageIndex = pageIndex
        }
        val page = currentPage ?: return@withLock null
        val textPage = currentTextPage ?: return@withLock null
        // Block runs inside textMutex, so it must not call withTextPage itself.
        block(page, textPage)
    }

    /** The [TileEntry] of a page the native core read, for [TileStore]. */
    fun readEntry(page: PageModel): TileEntry = TileEntry(page)

    /** The text regions of [pageIndex]: the rects that cover its runs of characters ([getTextSegments]). */
    suspend fun renderPageDefault(pageIndex: Int): PageTextRegions =
        PageTextRegions(getTextSegments(pageIndex).map { TextRegion(it as RectF) })

    /** Char boxes of [pageIndex], cached; empty (and not cached) when the text page can't open. */
    suspend fun getCharBoxes(pageIndex: Int): FloatArray {
        // The lock covers only the map access, never the suspending work, so two callers may
        // compute the same page and the last write wins.
        synchronized(charBoxCache) { charBoxCache[pageIndex] }?.let { return it }
        val boxes = withTextPage(pageIndex, PageGeometryAction(0, null, this)) as FloatArray?
            ?: return FloatArray(0)
        synchronized(charBoxCache) { charBoxCache[pageIndex] = boxes }
        return boxes
    }

    /**
     * The page's line set. Built only when a tall, narrow quad (at least 3x higher than wide and
     * 48pt high) is present; cached unless the cache is closed meanwhile.
     */
    suspend fun findRulingLines(pageIndex: Int): BitSet {
        synchronized(lineSetCache) { lineSetCache[pageIndex] }?.let { return it }
        val quads = withTextPage(pageIndex, PageGeometryAction(1, null, this)) as FloatArray?
            ?: return BitSet()
        var set = BitSet()
        for (index in 0 until quads.size / 4) {
            val q = index * 4
            // Each quad is four floats. For example, 10, 200, 20, 100 gives width 10 and height
            // 100, which passes both tests (100 ≥ 30 and 100 ≥ 48).
            val width = abs(quads[q + 2] - quads[q])
            val height = abs(quads[q + 1] - quads[q + 3])
            if (height >= width * 3f && height >= 48f) {
                // This is called between two withTextPage calls, not inside one, because textMutex
                // is not reentrant.
                val boxes = getCharBoxes(pageIndex)
                set = withTextPage(pageIndex, LineSetAction(quads, boxes, null, 3)) as BitSet?
                    ?: return BitSet()
                break
            }
        }
        // A set computed while close() ran is still returned but not cached.
        if (closed.get()) return set
        synchronized(lineSetCache) { lineSetCache[pageIndex] = set }
        return set
    }

    /** Maps [rect] on the page of [params] to a sorted device rect, or null. */
    suspend fun mapPageRect(params: RenderParams, rect: RectF): Rect? {
        val size = getPageSize(params.pageIndex)
        val mapped = withPage(params.pageIndex, PageRectAction(params, size, rect, null, 26)) as Rect?
            ?: return null
        // Rect.sort swaps edges so that left ≤ right and top ≤ bottom, because the y-up page maps
        // flipped onto the device.
        mapped.sort()
        return mapped
    }

    /** The page-to-device matrix of [params], fitted from three mapped points; null when any fails. */
    suspend fun getPageMatrix(params: RenderParams): Matrix? {
        // Each degenerate rect maps a single point. Three non-collinear points fix the affine
        // page-to-device transform.
        val origin = mapPageRect(params, RectF(0f, 0f, 0f, 0f)) ?: return null
        val xAxis = mapPageRect(params, RectF(100f, 0f, 100f, 0f)) ?: return null
        val yAxis = mapPageRect(params, RectF(0f, 100f, 0f, 100f)) ?: return null
        val matrix = Matrix()
        matrix.setPolyToPoly(
            floatArrayOf(0f, 0f, 100f, 0f, 0f, 100f), 0,
            floatArrayOf(
                origin.left.toFloat(), origin.top.toFloat(),
                xAxis.left.toFloat(), xAxis.top.toFloat(),
                yAxis.left.toFloat(), yAxis.top.toFloat(),
            ), 0, 3,
        )
        return matrix
    }

    suspend fun layoutPage(
        pageIndex: Int,
        callback: ((Any?) -> Unit)? = null,
        options: LayoutOptions? = null,
        hints: List<*> = emptyList<Any?>(),
    ): LayoutResult =
        withTextPage(pageIndex, LayoutAction(options, this, pageIndex, hints, callback, null)) as LayoutResult?
            ?: LayoutResult.EMPTY

    /**
     * Draws the page of [params] into [bitmap]. With [patchObjects] the page's object states are
     * patched for the draw and restored afterwards. False when the page can't open.
     */
    suspend fun renderIntoBitmap(
        bitmap: Bitmap,
        params: RenderParams,
        size: Size,
        patchObjects: Boolean,
    ): Boolean {
        val page = document.openPage(params.pageIndex) ?: return false
        page.use {
            suspend fun draw() = page.renderPageBitmap(
                bitmap,
                (-params.offsetX).toInt(),
                (-params.offsetY).toInt(),
                (size.width * params.scale).toInt(),
                (size.height * params.scale).toInt(),
                true,
                false,
                -659226,
                -1,
            )
            val pagePtr = if (patchObjects) {
                // The unlocked page is internal to pdfiumandroid; reach it by reflection.
                val unlocked = runCatching {
                    PdfPageKt::class.java.getMethod("getPage\$pdfiumandroid").invoke(page)
                }.getOrNull() as? PdfPageU
                // If the reflective lookup fails, the pointer is 0 and the page is drawn without
                // patching.
                unlocked?.pagePtr ?: 0L
            } else {
                0L
            }
            if (pagePtr != 0L) {
                val states = runCatching { PdfiumProbe.readObjectStates(pagePtr) }.getOrNull() as IntArray?
                val patch = if (states != null) ObjectStates.patch(states) else null
                if (patch != null && patch.first.isNotEmpty()) {
                    runCatching { PdfiumProbe.writeObjectStates(pagePtr, patch.first) }
                    try {
                        draw()
                    } finally {
                        runCatching { PdfiumProbe.writeObjectStates(pagePtr, patch.second) }
                    }
                    // This return skips the plain draw below, so the page is drawn only once.
                    return true
                }
            }
            draw()
        }
        return true
    }

    /**
     * Marks the cache closed and releases it: directly on the PDF thread, posted to its executor
     * from the main thread, otherwise blocking on the PDF dispatcher.
     */
    fun close() {
        // Only the first close() releases; later calls do nothing.
        if (closed.compareAndSet(false, true)) {
            val release = CacheAction(this, 1)
            // On the PDF thread, blocking on its own dispatcher would wait on itself, so the
            // release runs inline.
            if (Thread.currentThread() === PdfLoader.thread) {
                release.invoke()
                return
            }
            // Any failure while reading the main looper counts as not being on the main thread.
            val onMain = runCatching {
                val mainLooper = Looper.getMainLooper()
                mainLooper != null && mainLooper.isCurrentThread
            }.getOrDefault(false)
            if (onMain) {
                // The main thread posts the release instead of blocking on PDF work.
                PdfLoader.executor.execute(ReleaseRunnable(this, release))
            } else {
                runBlocking(PdfLoader.dispatcher, ReleaseAction(release, null, 17))
            }
        }
    }
}
