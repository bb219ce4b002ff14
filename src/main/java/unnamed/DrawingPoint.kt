package unnamed

/** Where a stroke starts: a point in the space of page [pageIndex]. */
class DrawingPoint(
    @JvmField val pageIndex: Int,
    @JvmField val x: Float,
    @JvmField val y: Float,
)
