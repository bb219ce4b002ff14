// Stands in for Compose's ContentDrawScope under its minified name: it wraps the real scope, whose
// canvas draw scope it holds as h (with the draw context as h.i).
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A draw scope that can draw its content; h.i is its draw context. */
class zp2(private val scope: ContentDrawScope) {
    /** The canvas draw scope behind the scope. */
    @JvmField val h = CanvasScope(DrawContextRef(scope.drawContext))

    /** Draws the content (drawContent()). */
    fun a() = scope.drawContent()

    /** A canvas draw scope: i is its draw context. */
    class CanvasScope(@JvmField val i: DrawContextRef)
}
