package unnamed

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics-layer blocks chosen by kind, as RectUtils.applyDefaults gives one to its modifier. Kind 29
 * draws the layer offscreen, so that strokes drawn to clear (an eraser) clear only that layer.
 */
class LayerDefaults(val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            29 -> scope.compositingStrategy = CompositingStrategy.Offscreen
            else -> throw IllegalStateException("no layer block of kind $kind")
        }
    }
}
