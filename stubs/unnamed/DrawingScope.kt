// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under a made-up name: a wrapper of
// the real draw scope that a Java draw block gets.
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The draw scope of a draw block; [scope] is the one Compose hands the block. */
class DrawingScope(@JvmField val scope: DrawScope) {
    /** The context of this draw pass: its canvas. */
    val drawContext: DrawingContext
        get() = DrawingContext(scope.drawContext)
}
