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
 * Maps the device point ([x], [y]) of a page drawn with [params] onto the page: the point in
 * page space (points, y up) for [PdfPageCache.renderRegion].
 */
class PagePointAction(
    @JvmField val params: RenderParams,
    @Suppress("UNUSED_PARAMETER") size: Size,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? {
        if (params.scale <= 0f) return null
        // The page is drawn at -offset, scaled, turned by its rotation.
        val displayX = (x + params.offsetX) / params.scale
        val displayY = (y + params.offsetY) / params.scale
        return pagePoint(page.getPageBoundingBox(), page.getPageRotation(), displayX, displayY)
    }
}

/**
 * Maps a rect in page space (y up) onto the device pixels of a page drawn with [params], for
 * [PdfPageCache.mapPageRect]. The result keeps the corners' order, so it may come out flipped.
 */
class PageRectAction(
    @JvmField val params: RenderParams,
    @Suppress("UNUSED_PARAMETER") size: Size,
    @JvmField val rect: RectF,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PdfPageKt) -> Any? {
    override suspend fun invoke(page: PdfPageKt): Any? {
        val box = page.getPageBoundingBox()
        val turns = page.getPageRotation()
        val first = displayPoint(box, turns, rect.left, rect.top)
        val second = displayPoint(box, turns, rect.right, rect.bottom)
        fun deviceX(displayX: Float) = (displayX * params.scale - params.offsetX).roundToInt()
        fun deviceY(displayY: Float) = (displayY * params.scale - params.offsetY).roundToInt()
        return Rect(deviceX(first.x), deviceY(first.y), deviceX(second.x), deviceY(second.y))
    }
}
