// Stand-in for androidx.compose.ui.graphics.Canvas under a made-up name: a real Canvas that hands
// every call on to the canvas of the draw scope, with the $default form of clipRect that the Java
// draw blocks call.
package unnamed

import androidx.compose.ui.graphics.Canvas

/** The canvas of a draw pass; [canvas] is the real one. */
class DrawCanvas(@JvmField val canvas: Canvas) : Canvas by canvas {
    companion object {
        /** Canvas.clipRect(bounds) with the default clip op, intersect. */
        @JvmStatic
        fun clipRect(canvas: DrawCanvas, bounds: RectValue) {
            canvas.canvas.clipRect(bounds.rect)
        }
    }
}
