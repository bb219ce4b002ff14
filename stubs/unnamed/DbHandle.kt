// Stand-in for Compose's DrawContext under a made-up name: a wrapper of a draw scope's context that
// Java draw blocks use with sizes packed into longs.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

/** The canvas, size and transform of a draw scope; [context] is the real one. */
class DbHandle(@JvmField val context: DrawContext) {
    /** The transform that scales, rotates and moves what is drawn next. */
    @JvmField
    val transform = TransformHandle(context.transform)

    /** The drawing area's size, width in the high and height in the low 32 bits. */
    fun size(): Long {
        val size = context.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    /** Sets the drawing area's size, packed as [size] returns it. */
    fun setSize(size: Long) {
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** The canvas drawn on. */
    fun canvas(): Canvas = context.canvas
}
