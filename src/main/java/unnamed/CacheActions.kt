package unnamed

import android.graphics.Bitmap
import android.util.Size
import com.bradania.mendeley.pdf.PdfiumProbe
import io.legere.pdfiumandroid.core.unlocked.PdfPageU
import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * The geometry of a text page for [PdfPageCache]: [kind] 0 its character boxes
 * ([CharBoundsCollector]), [kind] 1 its text rects ([CharBoundsCollectorRects]).
 */
class PageGeometryAction(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val cache: PdfPageCache,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? =
        if (kind == 0) CharBoundsCollector(cache, textPage) else CharBoundsCollectorRects(cache, textPage)
}

/** The character mask of [PdfPageCache.findRulingLines], worked out by [stripCharMaskStep]. */
class LineSetAction(
    @JvmField val quads: FloatArray,
    @JvmField val charBoxes: FloatArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? =
        stripCharMaskStep(quads, charBoxes)(page, textPage)
}

/**
 * The path rects of a page for [PdfPageCache.mergeTextLines], read from pdfium's page objects;
 * null when they can't be read.
 */
class TextLinesAction(
    @JvmField val cache: PdfPageCache,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt, PdfTextPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt, textPage: PdfTextPageKt): Any? {
        if (cache.closed.get()) return null
        // The unlocked page is internal to pdfiumandroid; reach it by reflection.
        val unlocked = runCatching {
            PdfPageKt::class.java.getMethod("getPage\$pdfiumandroid").invoke(page)
        }.getOrNull() as? PdfPageU ?: return null
        val coords = PdfiumProbe.readPathRects(unlocked.pagePtr) ?: return null
        return PathRects(List(coords.size / 4) {
            val q = it * 4
            android.graphics.RectF(coords[q], coords[q + 1], coords[q + 2], coords[q + 3])
        })
    }
}

/**
 * Draws a page into [bitmap] on the PDF dispatcher for [PdfPageCache.getTextSegments] (render
 * form); the result is [PdfPageCache.renderIntoBitmap]'s.
 */
class BitmapRenderTask(
    @JvmField val cache: PdfPageCache,
    @JvmField val bitmap: Bitmap,
    @JvmField val params: RenderParams,
    @JvmField val size: Size,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
    @JvmField val patchObjects: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        cache.renderIntoBitmap(bitmap, params, size, patchObjects)
}

/**
 * Work on a cache's own state, run on the PDF thread: [kind] 0 lists the indexes of the pages
 * held open, [kind] 1 releases everything the cache holds and closes the document.
 */
class CacheAction(
    @JvmField val cache: PdfPageCache,
    @JvmField val kind: Int,
) : nv1 {
    override fun invoke(): Any? {
        if (kind == 0) return synchronized(cache.openPages) { cache.openPages.keys.toList() }
        for (page in cache.openPages.values) page.safeClose()
        cache.openPages.clear()
        cache.currentTextPage?.safeClose()
        cache.currentPage?.safeClose()
        cache.currentTextPage = null
        cache.currentPage = null
        cache.textPageIndex = -1
        runCatching { cache.document.close() }
        return Unit
    }
}

/**
 * Posts [release] from the main thread to the PDF thread, for [PdfPageCache.close]. It runs once
 * no block holds a page or the text page of [cache] (the locks that guard what it clears), so a
 * block under way, such as a rect being mapped while the reader closes, reads its page to the end.
 */
class ReleaseRunnable(
    @JvmField val cache: PdfPageCache,
    @JvmField val release: () -> Any?,
) : Runnable {
    override fun run() {
        CoroutineScope(PdfLoader.dispatcher).launch {
            cache.pageMutex.withLock { cache.textMutex.withLock { release() } }
        }
    }
}

/** Runs [release] inside a coroutine on the PDF dispatcher, for [PdfPageCache.close]. */
class ReleaseAction(
    @JvmField val release: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = release()
}

/**
 * Sort keys of [RulingLine]s for [PdfPageCache.mergeTextLines]: 27 the direction (horizontal
 * lines first), 28 the fixed coordinate, 29 the start along the line.
 */
class SortKey(@JvmField val kind: Int) : (RulingLine) -> Comparable<*>? {
    override fun invoke(line: RulingLine): Comparable<*>? =
        when (kind) {
            27 -> !line.isHorizontal()
            28 -> line.offset()
            else -> line.start()
        }
}

/** Visibility states of a page's objects, as pdfium's page-object API reads them. */
object ObjectStates {
    /** The state of an object that is not drawn. */
    const val HIDDEN = 0

    /** The state of an object that is drawn. */
    const val SHOWN = 1

    /**
     * The states to draw with (every hidden object shown) and the states to restore afterwards;
     * null when no object is hidden, so the page is drawn as it is.
     */
    @JvmStatic
    fun patch(states: IntArray): Pair<IntArray, IntArray>? {
        if (states.none { it == HIDDEN }) return null
        val patched = IntArray(states.size) { if (states[it] == HIDDEN) SHOWN else states[it] }
        return patched to states.copyOf()
    }
}
