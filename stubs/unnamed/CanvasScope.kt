// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under a made-up name: a wrapper of
// the real draw scope that Java draw blocks call with colors, points and sizes packed into longs.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** The draw scope of a draw block; [scope] is the one Compose hands the block. */
class CanvasScope(@JvmField val scope: DrawScope) {
    /** [dp] density-independent pixels in pixels of this scope. */
    fun dpToPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** The drawing area's size, width in the high and height in the low 32 bits. */
    fun areaSize(): Long {
        val size = scope.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
    }

    companion object {
        // Bits of mask that leave a parameter at its default, as in DrawScope.drawLine's
        // defaults: bit 3 the stroke width, bit 4 the cap, bit 5 the path effect.
        private fun line(
            canvas: CanvasScope, color: Long, start: Long, end: Long,
            strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int,
        ) {
            val width = if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth
            val lineCap = if (mask and 16 != 0 || cap !in 0..2) Stroke.DefaultCap
            else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap]
            val effect = if (mask and 32 != 0) null else pathEffect
            canvas.scope.drawLine(Color(color.toULong()), offset(start), offset(end), width, lineCap, effect)
        }

        // A point packed as two floats, x in the high 32 bits.
        private fun offset(packed: Long): Offset =
            Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

        /** Draws a line from [start] to [end] in [color], with a path effect. */
        @JvmStatic
        fun drawLine(
            canvas: CanvasScope, color: Long, start: Long, end: Long,
            strokeWidth: Float, pathEffect: PathEffect?, mask: Int,
        ) = line(canvas, color, start, end, strokeWidth, 0, pathEffect, mask)

        /** Draws a line from [start] to [end] in [color], with the cap [cap] (0 butt, 1 round, 2 square). */
        @JvmStatic
        fun drawLine(
            canvas: CanvasScope, color: Long, start: Long, end: Long,
            strokeWidth: Float, cap: Int, mask: Int,
        ) = line(canvas, color, start, end, strokeWidth, cap, null, mask)
    }
}
