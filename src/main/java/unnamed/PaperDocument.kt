package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.LruCache
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A paper (PDF) document open for reading: whole-page, tile, clip and thumbnail rendering with
 * their LRU caches, the tiled layer's [renderer], and the lazily loaded metadata, summary,
 * structure and figure matches.
 */
class PaperDocument(
    val context: CoroutineScope,
    val core: ReaderActionRunnable,
    val settings: EditorStateAccessor,
    /** Id of the open document, passed to the reading-AST cache. */
    val documentId: String,
    val cacheDir: File,
    /** The document's source file, when there is one. */
    val sourceFile: File?,
    session: EditorStateAccessor,
    initTask: InitTask,
    structureFlag: ViewStructureFlag,
    layoutFlag: ViewStructureFlag,
    loader: StoreLoader,
) {
    /** Whole-page renders, keyed by page index and crop flag. */
    val bitmapCache = LruCache<Int, Bitmap>(BITMAP_CACHE_CAPACITY)
    val selectedSlot: MutableState<Any?> = mutableStateOf(null)
    val loadingState: MutableState<Boolean> = mutableStateOf(false)

    var pendingJob: Job? = null

    // -- Paper metadata --
    var metadata: JSONObject? = null
    @Volatile var summary: String? = null
    val matchesState: MutableState<List<PageSectionItem>?> =
        mutableStateOf(null)
    val searchingState: MutableState<Boolean> = mutableStateOf(false)
    val matches: List<PageSectionItem>?
        get() = matchesState.value
    val isSearching: Boolean
        get() = searchingState.value
    val selectedId: MutableState<String?> = mutableStateOf(null)
    /** The load behind [startLoadingMatches]; held so a second call won't start another one. */
    var matchesJob: Job? = null
    var structure: List<PageSectionItem>? = null

    /** The tiled layer's render+cache engine. */
    val renderer: TileManager =
        TileManager(
            context,
            sourceFile?.let { PaperFileStore(it, loader) },
            { params: RenderParams -> core.viewModel.pdfCache?.getTextSegments(params, false) },
            session,
            initTask,
            layoutFlag,
            structureFlag,
            { bitmap: Bitmap -> bitmap.allocationByteCount },
        )

    /** Bitmaps for section items, keyed by item id and filled by [loadBitmap]. */
    val pageCache =
        LruCache<String, Bitmap>(
            PAGE_CACHE_CAPACITY,
        )

    /** Thumbnails, keyed `page:bbox@scale`. */
    val thumbnailCache = LruCache<String, Bitmap>(THUMBNAIL_CACHE_CAPACITY)

    // -- Guards the metadata load (one load at a time) --

    val mutex = Mutex()

    /** The document's page count, as its reader counted it. */
    fun pageCount(): Int = core.viewModel.pageCount.intValue

    // -- Rendering --

    /**
     * Rasterize [pageIndex] contained in a [fitWidthPx]-wide viewport and crop it to [region].
     *
     * `null` when the doc is gone, the page size is unknown, rendering fails, or the crop is
     * smaller than [DEGENERATE_TILE_PX] on a side — callers fall back to the whole-page bitmap
     * (see [loadBitmap]).
     */
    suspend fun renderTile(
        pageIndex: Int,
        region: RectF,
        fitWidthPx: Int,
    ): Bitmap? {
        val document = core.viewModel.pdfCache ?: return null
        val pageSize =
            settings.viewModel.pageSizes.getOrNull(
                pageIndex,
            ) ?: return null
        // For example, fitWidthPx 1080 on a 612 × 792 page gives 1080 × 792 / 612 = 1397 after
        // truncation. Truncation can leave the height limiting the scale slightly, which the minOf
        // below picks up.
        val containHeight =
            ((fitWidthPx.toLong() * pageSize.height) / pageSize.width)
                .toInt()
                .coerceAtLeast(1)
        // In the example, 1397 / 792 ≈ 1.7639 beats 1080 / 612 ≈ 1.7647. The page is then about
        // 1079.5 px wide, so the x offset is about 0.26 px.
        val scale =
            minOf(
                fitWidthPx.toFloat() / pageSize.width,
                containHeight.toFloat() / pageSize.height,
            )
        // Center the page in the fitWidthPx × containHeight box.
        val params =
            RenderParams(
                pageIndex,
                scale,
                -(fitWidthPx - pageSize.width * scale) / 2f,
                -(containHeight - pageSize.height * scale) / 2f,
                fitWidthPx,
                containHeight,
            )
        val rendered =
            runCatching {
                document.getTextSegments(params, false)
            }.getOrNull() ?: return null
        // Clamp the crop rect to the rendered bitmap.
        val cropRect =
            document.mapPageRect(params, region)?.let {
                // Left and top stay within the last pixel and right and bottom stay at least 1, so
                // the rect never leaves the bitmap. An inverted rect gets a negative width and is
                // rejected below.
                Rect(
                    it.left.coerceIn(0, rendered.width - 1),
                    it.top.coerceIn(0, rendered.height - 1),
                    it.right.coerceIn(1, rendered.width),
                    it.bottom.coerceIn(1, rendered.height),
                )
            }
        // The full-page render is not returned on this path, so it is recycled here.
        if (cropRect == null || cropRect.width() < DEGENERATE_TILE_PX || cropRect.height() < DEGENERATE_TILE_PX) {
            rendered.recycle()
            return null
        }
        val scaledBounds =
            withContext(Dispatchers.Default) {
                cropRect.scaleBounds(rendered.width, rendered.height)
            }
        val cropped =
            Bitmap.createBitmap(
                rendered,
                scaledBounds.left,
                scaledBounds.top,
                scaledBounds.width(),
                scaledBounds.height(),
            )
        rendered.recycle()
        return cropped
    }

    /**
     * The bitmap for [item]: its bbox tile when it has one, else (or when the tile fails) the
     * whole page at [width]. Cached by item id, except for items without a bbox.
     */
    suspend fun loadBitmap(
        item: PageSectionItem,
        width: Int,
    ): Bitmap? {
        pageCache.get(item.id)?.let { return it }
        val bbox = item.bbox
        // Items without a bbox skip pageCache and rely on renderPage's own cache.
        if (bbox == null) {
            return renderPage(item.pageIndex, width, false)
        }
        val bitmap =
            renderTile(item.pageIndex, bbox, width)
                ?: renderPage(item.pageIndex, width, false)
        if (bitmap != null) {
            // The whole-page fallback is cached under the item id as well, so a failed tile is not
            // tried again for this item.
            pageCache.put(item.id, bitmap)
            return bitmap
        }
        return null
    }

    /**
     * Render [bounds] (grown by [padding]) of [pageIndex] at [scale]. When [visibleBounds] is
     * given, everything in the result outside it is painted white.
     *
     * `null` when the doc is gone, the page size is unknown, the clip is empty, or rendering fails.
     */
    suspend fun renderClip(
        pageIndex: Int,
        bounds: SourceRect,
        scale: Float,
        visibleBounds: SourceRect?,
        padding: Float,
    ): Bitmap? {
        val document = core.viewModel.pdfCache ?: return null
        val pageSize =
            settings.viewModel.pageSizes.getOrNull(pageIndex)
                ?: return null
        val pageWidth = (pageSize.width * scale).toInt().coerceAtLeast(1)
        val pageHeight = (pageSize.height * scale).toInt().coerceAtLeast(1)
        val pageParams = RenderParams(pageIndex, scale, 0f, 0f, pageWidth, pageHeight)
        val pad = padding.toDouble()
        // Padding widens every side: x0 and y0 move down by pad, x1 and y1 move up. y1 is passed
        // as top and y0 as bottom.
        val region =
            RectF(
                (bounds.x0 - pad).toFloat(),
                (bounds.y1 + pad).toFloat(),
                (bounds.x1 + pad).toFloat(),
                (bounds.y0 - pad).toFloat(),
            )
        val cropRect = document.mapPageRect(pageParams, region) ?: return null
        val left = cropRect.left.coerceIn(0, pageWidth)
        val top = cropRect.top.coerceIn(0, pageHeight)
        val right = cropRect.right.coerceIn(0, pageWidth)
        val bottom = cropRect.bottom.coerceIn(0, pageHeight)
        val clipWidth = right - left
        // A clip that falls entirely outside the page clamps to zero width or height here.
        if (clipWidth < 1) return null
        val clipHeight = bottom - top
        if (clipHeight < 1) return null
        val rendered =
            try {
                document.getTextSegments(
                    RenderParams(pageIndex, scale, left.toFloat(), top.toFloat(), clipWidth, clipHeight),
                    false,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                null
            }
        var bitmap: Bitmap = rendered ?: return null
        if (visibleBounds == null) return bitmap
        val visible =
            document.mapPageRect(
                pageParams,
                RectF(
                    visibleBounds.x0.toFloat(),
                    visibleBounds.y1.toFloat(),
                    visibleBounds.x1.toFloat(),
                    visibleBounds.y0.toFloat(),
                ),
            ) ?: return bitmap
        // Into the clip's own coordinates.
        visible.offset(-left, -top)
        val width = bitmap.width
        val height = bitmap.height
        // Masking happens only when the visible box leaves part of the clip uncovered.
        if (visible.left > 0 || visible.top > 0 || visible.right < width || visible.bottom < height) {
            // Canvas needs a mutable bitmap. The immutable original is recycled once the copy
            // exists.
            if (!bitmap.isMutable) {
                val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                bitmap.recycle()
                bitmap = copy
            }
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = Color.WHITE
            val maskTop = visible.top.coerceIn(0, height)
            // Clamping to maskTop keeps the side bands from getting a negative height.
            val maskBottom = visible.bottom.coerceIn(maskTop, height)
            // White bands above, below, left and right of the visible box.
            canvas.drawRect(0f, 0f, width.toFloat(), maskTop.toFloat(), paint)
            canvas.drawRect(0f, maskBottom.toFloat(), width.toFloat(), height.toFloat(), paint)
            canvas.drawRect(0f, maskTop.toFloat(), visible.left.coerceIn(0, width).toFloat(), maskBottom.toFloat(), paint)
            canvas.drawRect(visible.right.coerceIn(0, width).toFloat(), maskTop.toFloat(), width.toFloat(), maskBottom.toFloat(), paint)
        }
        return bitmap
    }

    /**
     * Render only [bbox] of [pageIndex] at [bboxScale], rounded to halves and kept within 1–12.
     * Cached by page, box and scale. `null` when the doc is gone, the page size is unknown, the
     * crop is empty, or rendering fails.
     */
    suspend fun renderThumbnail(
        pageIndex: Int,
        bbox: RectF,
        bboxScale: Float,
    ): Bitmap? {
        // Rounding to half steps keeps the number of distinct cache keys small. Math.rint rounds
        // ties to even, so 1.25 gives 2.5, rounds to 2 and becomes zoom 1.0. 2.3 becomes 2.5, 0.2
        // is raised to 1, and 20 is capped at 12.
        val zoom = (Math.rint((bboxScale * 2f).toDouble()).toFloat() / 2f).coerceIn(1f, 12f)
        // The key uses the rounded zoom, so nearby scales share one entry.
        val key = "$pageIndex:${bbox.left},${bbox.top},${bbox.right},${bbox.bottom}@$zoom"
        thumbnailCache.get(key)?.let { return it }
        val document = core.viewModel.pdfCache ?: return null
        val pageSize =
            settings.viewModel.pageSizes.getOrNull(
                pageIndex,
            ) ?: return null
        val width = (pageSize.width * zoom).toInt().coerceAtLeast(1)
        val height = (pageSize.height * zoom).toInt().coerceAtLeast(1)
        val cropRegion =
            RenderParams(
                pageIndex,
                zoom,
                0f,
                0f,
                width,
                height,
            )
        val doc = document.mapPageRect(cropRegion, bbox)
        // A missing crop rect, or one under 1 px on a side, ends the render with null.
        val (cx, cy, cw, ch) =
            doc?.takeIf { it.width() >= 1 && it.height() >= 1 }?.run { listOf(left, top, width(), height()) }
                ?: return null
        return runCatching {
            val crop =
                RenderParams(
                    pageIndex,
                    zoom,
                    cx.toFloat(),
                    cy.toFloat(),
                    cw,
                    ch,
                )
            document.getTextSegments(crop, false)
        }.getOrNull()?.also {
            // prepareToDraw runs before the bitmap is cached, off the calling thread.
            withContext(Dispatchers.Default) { it.prepareToDraw() }
            thumbnailCache.put(key, it)
        }
    }

    // MARK: - Paper metadata

    /** The paper's metadata JSON from the reading AST, loaded once. Null = no document or load failed. */
    suspend fun loadMetadata(): JSONObject? {
        // This is a fast path without the lock. The value is checked again under the lock, because
        // another caller may have finished the load while this one waited.
        metadata?.let { return it }
        return mutex.withLock {
            metadata?.let { metadata -> return@withLock metadata }
            val parsed =
                try {
                    val payload = core.viewModel.pdfCache?.let { ReadingAstCache.loadAst(it, documentId, sourceFile, cacheDir, null) }
                    if (payload == null) {
                        null
                    } else {
                        withContext(Dispatchers.Default) {
                            JSONObject(String(payload, Charsets.UTF_8))
                        }
                    }
                } catch (t: Throwable) {
                    null
                }
            // Only a successful parse is stored, so a failed load is tried again on the next call.
            if (parsed != null) metadata = parsed
            parsed
        }
    }

    /** Start loading [matches] unless they are loaded or a load is already running. */
    fun startLoadingMatches() {
        if (matches != null || matchesJob?.isActive == true) return
        // loadStructure never returns null, so a failed load still sets an empty list, and the
        // guard above then treats it as loaded.
        matchesJob = context.launch { matchesState.value = loadStructure() }
    }

    /** The paper's structure from the reading AST, loaded once; empty when there is none or it fails. */
    suspend fun loadStructure(): List<PageSectionItem> {
        structure?.let { return it }
        val loaded =
            try {
                core.viewModel.pdfCache?.let { ReadingAstCache.loadAst(it, documentId, sourceFile, cacheDir, null) }?.let { payload ->
                    withContext(Dispatchers.Default) {
                        parseArtifacts(payload, 0.0).map { it.toListItem() }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                AppLog.log("structure", "structure mentions failed", t.javaClass.simpleName)
                null
            }
        // Empty results are stored too, so a failed structure load is not retried.
        return (loaded ?: emptyList()).also { structure = it }
    }

    /** The paper's summary from the reading AST for [embed], loaded once. */
    suspend fun loadSummary(embed: ((ByteArray) -> Unit)?): String? {
        // The cached summary is returned whatever embed is passed. A null result is not kept, so
        // it is fetched again next time.
        summary?.let { return it }
        val payload =
            core.viewModel.pdfCache
                ?.let { ReadingAstCache.loadAst(it, documentId, sourceFile, cacheDir, embed) } ?: return null
        val loaded =
            withContext(Dispatchers.Default) {
                runCatching {
                    // An artifact without a "type" or "content" string throws, and runCatching
                    // then turns the whole search into null.
                    JSONObject(String(payload, Charsets.UTF_8)).optJSONArray("artifacts")?.let { artifacts ->
                        (0 until artifacts.length()).firstNotNullOfOrNull { i ->
                            artifacts.getJSONObject(i)
                                .takeIf { it.getString("type") == "abstract" }
                                ?.getString("content")
                        }
                    }
                }.getOrNull()
            }
        summary = loaded
        return loaded
    }

    /** Set [isSearching]; turning it on reports FIGURE_SLOT_OPENED. */
    fun setSearching(
        searching: Boolean,
    ) {
        // Only the off-to-on transition is reported, so repeated true calls track once.
        if (searching && !isSearching) {
            Analytics.trackFeatureUsedDefaults(FeatureKind.FIGURE_SLOT_OPENED, null, null, 6)
        }
        searchingState.value = searching
    }

    /** Move the selection [delta] places through [matches], wrapping round; starts from the first when nothing matches. */
    fun moveSelection(delta: Int) {
        val hits = matches
        if (hits.isNullOrEmpty()) return
        // A selected id that is not in hits counts as index 0. Adding hits.size keeps the index
        // non-negative while delta is at least -hits.size. For example, size 5, current 0, delta
        // -1 gives (5 + 0 - 1) % 5 = 4, the last hit.
        val current = hits.indexOfFirst { it.id == selectedId.value }.takeIf { it >= 0 } ?: 0
        selectedId.value = hits[(hits.size + current + delta) % hits.size].id
    }

    /**
     * Render whole [pageIndex] at [width] px width, cached by page and [cropToBbox].
     * null when the doc has closed or native render fails.
     */
    suspend fun renderPage(
        pageIndex: Int,
        width: Int,
        cropToBbox: Boolean,
    ): Bitmap? {
        // Width is not part of the key, so a hit returns whatever bitmap was first rendered for
        // that page and flag. For example, page 5 cropped gives key 11 and uncropped gives 10.
        val key = (pageIndex shl 1) or if (cropToBbox) 1 else 0
        bitmapCache[key]?.let { return it }
        val document = core.viewModel.pdfCache ?: return null
        val bitmap =
            runCatching {
                document.renderThumbnail(pageIndex, width, cropToBbox)
            }.getOrNull()
        if (bitmap != null) bitmapCache.put(key, bitmap)
        return bitmap
    }

    /** A contained, uncropped render of [pageIndex] at [width] px width; not cached. */
    suspend fun renderPreview(
        pageIndex: Int,
        width: Int,
    ): Bitmap? {
        val document = core.viewModel.pdfCache ?: return null
        val pageSize =
            settings.viewModel.pageSizes.getOrNull(pageIndex)
                ?: return null
        // The height keeps the page's aspect ratio at this width, with at least 1 px.
        val height = (width.toLong() * pageSize.height / pageSize.width).toInt().coerceAtLeast(1)
        // Fit the page inside width × height, centered, preserving the aspect ratio.
        val scale = minOf(width.toFloat() / pageSize.width, height.toFloat() / pageSize.height)
        val params = RenderParams(pageIndex, scale, -(width - pageSize.width * scale) / 2f, -(height - pageSize.height * scale) / 2f, width, height)
        return try {
            document.getTextSegments(params, false)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * NUMBERED_HEADING captures the number. "3.2 Results" gives "3.2" and "4. Methods" gives "4".
     * A letter must follow the spaces.
     */
    companion object {
        /** A numbered section heading, such as "3.2 Results". */
        @JvmField
        val NUMBERED_HEADING = Regex("(\\d+(?:\\.\\d+)*)\\.?\\s+\\p{L}.*")

        /** Standard section titles in English and Japanese, matched case-insensitively. */
        @JvmField
        val STANDARD_SECTION_HEADING = Regex("(?i)(abstract|references|acknowledg(e)?ments?|appendix(\\s+.*)?|conclusions?|\u6982\u8981|\u53c2\u8003\u6587\u732e|\u4ed8\u9332|\u8b1d\u8f9e)")
    }
}

/**
 * These LruCaches do not override sizeOf, so every capacity counts entries, not bytes.
 */
private const val PAGE_CACHE_CAPACITY = 12
private const val THUMBNAIL_CACHE_CAPACITY = 96
private const val BITMAP_CACHE_CAPACITY = 24
/**
 * Tiles under this many pixels on either side are dropped, and callers fall back to the whole
 * page.
 */
private const val DEGENERATE_TILE_PX = 8
