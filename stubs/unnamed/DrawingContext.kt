// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext under a made-up name: a wrapper of
// the real draw context whose canvas the Java draw blocks draw on.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** The context of a draw pass; [context] is the real one. */
class DrawingContext(@JvmField val context: DrawContext) {
    /** The canvas to draw on. */
    val canvas: DrawCanvas
        get() = DrawCanvas(context.canvas)

    /** The transform of what is drawn next. */
    @JvmField
    val transform = TransformHandle(context.transform)

    /** The drawing area's size, width in the high and height in the low 32 bits. */
    var size: Long
        get() = (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)
        set(value) {
            context.size = Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
        }
}
