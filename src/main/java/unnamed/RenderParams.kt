package unnamed

/**
 * Where a page is drawn: the page at [scale] (pixels per point), moved by [offsetX]/[offsetY]
 * pixels, into a [width] x [height] pixel target.
 */
data class RenderParams(
    @JvmField val pageIndex: Int,
    @JvmField val scale: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val width: Int,
    @JvmField val height: Int,
)
