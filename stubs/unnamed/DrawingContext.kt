// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext under a made-up name: a wrapper of
// the real draw context whose canvas the Java draw blocks draw on.
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawContext

/** The context of a draw pass; [context] is the real one. */
class DrawingContext(@JvmField val context: DrawContext) {
    /** The canvas to draw on. */
    val canvas: DrawCanvas
        get() = DrawCanvas(context.canvas)
}
