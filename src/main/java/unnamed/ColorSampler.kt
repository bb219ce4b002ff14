package unnamed

import kotlin.math.max

/**
 * A page image's pixels (ARGB, [width] a row) at [scale] pixels a point, with [mapper] taking
 * page points (x, y) to pixel points (a CacheEntry of two numbers).
 */
class ColorSampler(
    @JvmField val pixels: IntArray, @JvmField val width: Int, @JvmField val scale: Float,
    @JvmField val mapper: (Double, Double) -> Any?,
) {
    /** The pixel bounds x0, y0, x1, y1 of [rect], within the image. */
    fun bounds(rect: LayoutBox): IntArray {
        val a = mapper(rect.left.toDouble(), rect.top.toDouble()) as CacheEntry<*, *>
        val b = mapper(rect.right.toDouble(), rect.bottom.toDouble()) as CacheEntry<*, *>
        val h = pixels.size / max(width, 1)
        return intArrayOf(
            (a.first as Number).toInt().coerceIn(0, width), (a.second as Number).toInt().coerceIn(0, h),
            (b.first as Number).toInt().coerceIn(0, width), (b.second as Number).toInt().coerceIn(0, h),
        )
    }

    /** The pixels inside [rect], row by row. */
    fun pixelsIn(rect: LayoutBox): IntArray {
        val (x0, y0, x1, y1) = bounds(rect)
        if (x1 <= x0 || y1 <= y0) return IntArray(0)
        return IntArray((x1 - x0) * (y1 - y0)) { pixels[(y0 + it / (x1 - x0)) * width + x0 + it % (x1 - x0)] }
    }
}

/** Page points to pixel points by [origin] plus x and y steps (x0, x1 a unit of x from [fromX]; y0, y1 of y). */
class LinearMapping(
    private val origin: CacheEntry<Number, Number>, private val x0: Double, private val fromX: Double, private val y0: Double,
    private val fromY: Double, private val x1: Double, private val y1: Double,
) : (Double, Double) -> CacheEntry<Number, Number> {
    override fun invoke(x: Double, y: Double): CacheEntry<Number, Number> = CacheEntry(
        origin.first.toDouble() + (x - fromX) * x0 + (y - fromY) * y0,
        origin.second.toDouble() + (x - fromX) * x1 + (y - fromY) * y1,
    )
}

/** A mapping of every point to (0, 0), for degenerate spans. */
class ConstantMapping(@Suppress("UNUSED_PARAMETER") kind: Int) : (Double, Double) -> CacheEntry<Number, Number> {
    override fun invoke(x: Double, y: Double): CacheEntry<Number, Number> = CacheEntry(0.0, 0.0)
}
