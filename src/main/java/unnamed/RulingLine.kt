package unnamed

/**
 * A horizontal or vertical ruling line of a page, from ([x1], [y1]) to ([x2], [y2]) in page
 * space, drawn [thickness] points thick.
 */
data class RulingLine(
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
    @JvmField val thickness: Float,
) {
    /** True when the line runs along x (both ends at the same y). */
    fun isHorizontal(): Boolean = y1 == y2

    /** The fixed coordinate: y of a horizontal line, x of a vertical one. */
    fun offset(): Float = if (isHorizontal()) y1 else x1

    /** The lower end along the line's direction. */
    fun start(): Float = if (isHorizontal()) minOf(x1, x2) else minOf(y1, y2)

    /** The upper end along the line's direction. */
    fun end(): Float = if (isHorizontal()) maxOf(x1, x2) else maxOf(y1, y2)
}
