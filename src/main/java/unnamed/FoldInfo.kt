package unnamed

/** Bounds of a display feature, in window pixels. */
data class CutoutRect(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** The first fold of the window layout: its bounds, whether it is vertical, half-opened, separating, occluding. */
data class FoldInfo(val bounds: CutoutRect, val isTall: Boolean, val separatingVertical: Boolean, val separates: Boolean, val hasArea: Boolean)
