package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import io.legere.pdfiumandroid.suspend.PdfPageKt
import org.apache.pdfbox.pdmodel.PDPage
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
 * Where the page point ([x], [y]) (points, y up) shows on the page as drawn, in points from its
 * top left: the crop box [box] (top above bottom) turned clockwise by [turns] quarter turns, as
 * the page renders.
 */
internal fun displayPoint(box: RectF, turns: Int, x: Float, y: Float): PointF {
    val width = box.right - box.left
    val height = box.top - box.bottom
    val u = x - box.left
    val v = y - box.bottom
    return when (turns) {
        1 -> PointF(v, u)
        2 -> PointF(width - u, v)
        3 -> PointF(height - v, width - u)
        else -> PointF(u, height - v)
    }
}

/** A PDFBox page's crop box (top above bottom), as [displayPoint] and [pagePoint] take it. */
internal val PDPage.drawnBox: RectF
    get() = cropBox.let { RectF(it.lowerLeftX, it.upperRightY, it.upperRightX, it.lowerLeftY) }

/** A PDFBox page's /Rotate in clockwise quarter turns (0..3). */
internal val PDPage.quarterTurns: Int
    get() = Math.floorMod(rotation, 360) / 90

/** The page point (points, y up) that shows at ([x], [y]) as [displayPoint] places it. */
internal fun pagePoint(box: RectF, turns: Int, x: Float, y: Float): PointF {
    val width = box.right - box.left
    val height = box.top - box.bottom
    val (u, v) = when (turns) {
        1 -> y to x
        2 -> width - x to y
        3 -> width - y to height - x
        else -> x to height - y
    }
    return PointF(box.left + u, box.bottom + v)
}

/**
 * Device pixels per displayed point along x and y of a page drawn with [params] at [size], its
 * whole points: the crop box [box] turned by [turns] is stretched to fill that size.
 */
private fun drawnScale(params: RenderParams, size: Size, box: RectF, turns: Int): PointF {
    val width = box.right - box.left
    val height = box.top - box.bottom
    val (shownWidth, shownHeight) = if (turns % 2 == 1) height to width else width to height
    return PointF(
        if (shownWidth > 0f) params.scale * size.width / shownWidth else params.scale,
        if (shownHeight > 0f) params.scale * size.height / shownHeight else params.scale,
    )
}

/**
 * Maps the device point ([x], [y]) of a page drawn with [params] at [size] onto the page: the
 * point in page space (points, y up) for [PdfPageCache.renderRegion].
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
        val box = page.getPageBoundingBox()
        val turns = page.getPageRotation()
        // The page is drawn at -offset, scaled, turned by its rotation.
        val scale = drawnScale(params, size, box, turns)
        val displayX = (x + params.offsetX) / scale.x
        val displayY = (y + params.offsetY) / scale.y
        return pagePoint(box, turns, displayX, displayY)
    }
}

/**
 * Maps a rect in page space (y up) onto the device pixels of a page drawn with [params] at
 * [size], for [PdfPageCache.mapPageRect]. The result keeps the corners' order, so it may come out
 * flipped.
 */
class PageRectAction(
    @JvmField val params: RenderParams,
    @JvmField val size: Size,
    @JvmField val rect: RectF,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? {
        val box = page.getPageBoundingBox()
        val turns = page.getPageRotation()
        val first = displayPoint(box, turns, rect.left, rect.top)
        val second = displayPoint(box, turns, rect.right, rect.bottom)
        val scale = drawnScale(params, size, box, turns)
        fun deviceX(displayX: Float) = (displayX * scale.x - params.offsetX).roundToInt()
        fun deviceY(displayY: Float) = (displayY * scale.y - params.offsetY).roundToInt()
        return Rect(deviceX(first.x), deviceY(first.y), deviceX(second.x), deviceY(second.y))
    }
}
