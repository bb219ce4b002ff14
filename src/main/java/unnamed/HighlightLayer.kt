package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Draws, over the pages, the citation picked in each open pane, in the highlight style. The layer
 * only draws: callbacks, which open documents, is taken for the taps of the pages beneath.
 */
@Composable
fun HighlightLayer(modifier: Modifier, pageHost: PageHost, callbacks: OpenCallbacks?, style: HighlightStyle) {
    val rects = pageHost.controllers().filter { !it.closed }.mapNotNull { it.citationRect.value }
    val color = Color(style.color).copy(alpha = style.alpha)
    Canvas(modifier) {
        for (rect in rects) {
            drawRect(
                color,
                topLeft = Offset(rect.left.toFloat(), rect.top.toFloat()),
                size = Size(rect.width().toFloat(), rect.height().toFloat()),
            )
        }
    }
}
