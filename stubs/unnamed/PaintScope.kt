// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under a made-up name: a wrapper of
// the real draw scope that Java draw blocks call with colors and points packed into longs.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp

/** The draw scope of a draw block; [scope] is the one Compose hands the block. */
class PaintScope(@JvmField val scope: DrawScope) {
    /** [dp] density-independent pixels in pixels of this scope. */
    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        /** The packed value of [color], a boxed Color as a state holds it. */
        @JvmStatic
        fun colorOf(color: Any?): Long = (color as Color).value.toLong()

        /**
         * DrawScope.drawCircle in its $default form: a circle of [radius] in [color], drawn with
         * [style] (a StrokeStyle or a real DrawStyle). Bit 2 of [mask] centres it in the drawing
         * area instead of at [center] (x in the high, y in the low 32 bits, as floats).
         */
        @JvmStatic
        fun drawLine(paint: PaintScope, color: Long, radius: Float, center: Long, style: Any, mask: Int) {
            val at = if (mask and 4 != 0) paint.scope.center
            else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt()))
            val drawStyle = if (style is StrokeStyle) style.stroke else style as DrawStyle
            paint.scope.drawCircle(Color(color.toULong()), radius, at, style = drawStyle)
        }
    }
}
