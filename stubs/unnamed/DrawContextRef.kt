// Stands in for Compose's DrawContext as the minified code reaches it (its name there, mi0, is the
// app's tokenised text): it wraps the real context, for Java, which cannot call Compose's
// value-class members.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext

/** A draw context: its size packed as a long, its canvas, and its transform i. */
class DrawContextRef(private val context: DrawContext) {
    /** The transform of this context. */
    @JvmField val i = da3(this)

    /** The size: width's float bits in the high 32 bits, height's in the low. */
    fun A(): Long = (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xffffffffL)

    /** The canvas. */
    fun u() = CanvasRef(context.canvas)

    /** Restores the canvas saved before and puts back the size packed as A() gives it. */
    fun restore(size: Long) {
        context.canvas.restore()
        context.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    /** A canvas: h() saves it, n(...) clips it to a rectangle (op 0 difference, 1 intersect). */
    class CanvasRef(private val canvas: Canvas) {
        fun h() = canvas.save()

        fun n(left: Float, top: Float, right: Float, bottom: Float, op: Int) =
            canvas.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
    }
}
