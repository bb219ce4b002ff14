// Stand-in for Compose's LayoutNodeDrawScope under a made-up name: a wrapper of the ContentDrawScope
// that a drawWithContent block gets, with the canvas draw scope it draws into.
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The scope of a drawWithContent block; [scope] is the one Compose hands the block. */
class SessionHost(@JvmField val scope: ContentDrawScope) {
    /** The draw scope that the content and the block draw into. */
    @JvmField
    val drawScope = CanvasDrawHandle(scope)

    /** Draws the element's own content. */
    fun drawContent() = scope.drawContent()
}
