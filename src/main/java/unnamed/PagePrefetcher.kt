/*
 * Renders the pages next to the visible ones into the controller's bitmap cache before they are
 * needed. prefetch() picks one page after the last visible page and one before the first.
 * prefetch(index) skips pages that are out of range, already cached or too large.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.roundToInt

internal class PagePrefetcher(
    private val repository: PageLayout,
    private val viewport: Viewport,
    private val renderConfig: AnnotationController,
    private val pageCache: PdfPageCache
) : ItemList {
    /** Whether the pages are turned one at a time; then the neighbours are the current page's ([prefetchOnDefault]). */
    val paged get() = repository.source == ScrollMode.PAGED

    override fun positionKey() = currentIndex()

    /**
     * With no visible page, the controller's gestureState value stands in as the current index.
     */
    override fun currentIndex() = repository.visiblePages(viewport).firstOrNull() ?: renderConfig.gestureState.value

    override fun count() = renderConfig.lineStyle.value

    suspend fun prefetch() {
        val p = renderConfig
        val gestureState = p.gestureState
        val list = repository.visiblePages(viewport)
        // Example: visible pages 4..6 give i = 7 and j = 3; prefetch(index) drops values outside 0
        // until the page count.
        val i = (list.lastOrNull() ?: gestureState.value) + 1
        val j = (list.firstOrNull() ?: gestureState.value) - 1

        intArrayOf(i, j).forEach { prefetch(it) }
    }

    /** Renders page [index] at the viewport's zoom into the controller's bitmaps, unless it is there or too large. */
    override suspend fun prefetch(index: Int) { run loop@{
            val p = renderConfig
            if (index !in 0 until p.lineStyle.value) return@loop
            val cache = p.bitmapCache2
            val scale = viewport.scale
            val dirty = if (p.isDirty) 1L shl 31 else 0L
            // The key packs the index into the high 32 bits, scale×1000 into the low 31 bits and
            // the dirty flag into bit 31; index 2 at scale 1.5 gives (2 shl 32) or 1500.
            val key = (( (scale * 1000).roundToInt().toLong() and Int.MAX_VALUE.toLong()) or (index.toLong() shl 32)) or dirty
            if ((cache.map[key] as Bitmap?).takeIf { it?.isRecycled == false } != null) return@loop

            val size = p.pageSizes.getOrNull(index) ?: return@loop
            val w = (size.width * viewport.scale).toInt().coerceAtLeast(1)
            val scale1 = viewport.scale
            val h = (size.height * scale1).toInt().coerceAtLeast(1)
            // Pages over six million pixels are skipped.
            if (w.toLong() * h > 6_000_000) return@loop
            renderBitmapCached(pageCache, index, scale1, w, h, p.isDirty, p)
        }
    }
}
