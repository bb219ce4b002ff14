// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under a made-up name: a wrapper of
// the real draw scope that a Java draw block gets. drawPath stands for DrawScope.drawPath$default,
// taking the packed colour and the mask of the parameters left at their defaults.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** The draw scope of a draw block; [scope] is the one Compose hands the block. */
class DrawingScope(@JvmField val scope: DrawScope) {
    /** The context of this draw pass: its canvas. */
    val drawContext: DrawingContext
        get() = DrawingContext(scope.drawContext)

    /** The same as [drawContext]. */
    val drawingContext: DrawingContext
        get() = drawContext

    companion object {
        /**
         * Fills or strokes [path] in the packed [color] on [scope]. Mask bits: 2 alpha 1, 3 style
         * Fill; the colour filter and blend mode always keep their defaults.
         */
        @JvmStatic
        fun drawPath(scope: ContentDrawingScope, path: ShapePath, color: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            scope.scope.drawPath(
                path.path,
                Color(color.toULong()),
                if (mask and 4 != 0) 1f else alpha,
                if (mask and 8 != 0 || style == null) Fill else style,
            )
        }
    }
}
