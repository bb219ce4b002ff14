package unnamed

/**
 * The part of the page layout on screen: the layout drawn at [scale] (pixels per layout unit),
 * scrolled by [offsetX]/[offsetY] zoomed pixels, in a [width] x [height] pixel view.
 */
data class Viewport(
    @JvmField val scale: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val width: Int,
    @JvmField val height: Int,
)
