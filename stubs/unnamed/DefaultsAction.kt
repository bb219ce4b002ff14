// Stand-in for the graphics-layer modifier of Compose (Modifier.graphicsLayer(block)) under a made-up
// name: the element that runs a layer block on the content's graphics layer.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** The modifier that gives the content a graphics layer set up by block. */
class DefaultsAction(block: Function1<GraphicsLayerScope, Unit>) : Modifier by Modifier.graphicsLayer(block)
