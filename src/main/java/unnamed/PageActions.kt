package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import io.legere.pdfiumandroid.suspend.PdfPageKt
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/** Reads a page's rotation for [PdfPageCache.getPageRotation]: pdfium's quarter turns (0..3). */
class RotationAction(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val cache: PdfPageCache,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? =
        if (cache.closed.get()) null else page.getPageRotation()
}

/**
 * Maps the device point ([x], [y]) of a page drawn with [params] onto the page: the point in
 * page space (points, y up) for [PdfPageCache.renderRegion].
 */
class PagePointAction(
    @JvmField val params: RenderParams,
    @JvmField val size: Size,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? {
        if (params.scale <= 0f) return null
        // The page is drawn at -offset, scaled, with its top edge (page y = height) at the top.
        val pageX = (x + params.offsetX) / params.scale
        val pageY = size.height - (y + params.offsetY) / params.scale
        return PointF(pageX, pageY)
    }
}

/**
 * Maps a rect in page space (y up) onto the device pixels of a page drawn with [params], for
 * [PdfPageCache.mapPageRect]. The result keeps the page's edge order, so it comes out flipped.
 */
class PageRectAction(
    @JvmField val params: RenderParams,
    @JvmField val size: Size,
    @JvmField val rect: RectF,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? {
        fun deviceX(pageX: Float) = (pageX * params.scale - params.offsetX).roundToInt()
        fun deviceY(pageY: Float) = ((size.height - pageY) * params.scale - params.offsetY).roundToInt()
        return Rect(deviceX(rect.left), deviceY(rect.top), deviceX(rect.right), deviceY(rect.bottom))
    }
}
