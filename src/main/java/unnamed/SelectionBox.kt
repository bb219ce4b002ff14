package unnamed

/** A rectangle the user marked on a page, in page points. */
class SelectionBox(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)
