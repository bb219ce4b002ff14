package unnamed

/**
 * How a page's text runs: turned [rotation] degrees clockwise (0, 90, 180 or 270) on a page
 * [width] by [height] units.
 */
class PageTextRotation(@JvmField val rotation: Int, @JvmField val width: Float, @JvmField val height: Float)
