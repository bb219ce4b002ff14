// Stand-ins for Compose's ContentScale (androidx.compose.ui.layout) under made-up names, for
// callers that pass Size and ScaleFactor as their packed longs: two floats, width (or x) in the
// high 32 bits and height (or y) in the low 32 bits.
package unnamed

/** How content of a source size is scaled into a destination size. */
interface ScaleStrategy {
    fun computeScaleFactor(l: Long, l1: Long): Long
}

/** Scale arithmetic on packed sizes. */
object ScaleMath {
    /** The smaller of the width and height ratios of dst to src, so src fits inside dst. */
    @JvmStatic
    fun minDimensionScale(src: Long, dst: Long): Float {
        val widthScale = Float.fromBits((dst shr 32).toInt()) / Float.fromBits((src shr 32).toInt())
        val heightScale = Float.fromBits((dst and 0xffffffffL).toInt()) / Float.fromBits((src and 0xffffffffL).toInt())
        return minOf(widthScale, heightScale)
    }
}
