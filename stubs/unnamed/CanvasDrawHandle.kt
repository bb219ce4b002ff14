// Stand-in for Compose's CanvasDrawScope under a made-up name: a wrapper of a real draw scope that
// Java draw blocks read with points packed into longs.
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A draw scope; [scope] is the real one. */
class CanvasDrawHandle(@JvmField val scope: DrawScope) {
    /** The context that holds the scope's canvas, size and transform. */
    @JvmField
    val drawContext = DbHandle(scope.drawContext)

    /** The center of the drawing area, x in the high and y in the low 32 bits. */
    fun center(): Long {
        val center = scope.center
        return (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)
    }
}
