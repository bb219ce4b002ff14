// Stands in for the platform OwnedLayer (Compose's RenderNodeLayer) under a made-up name: wraps the
// real layer.
package unnamed;

import androidx.compose.ui.node.OwnedLayer;

public final class LayerImpl implements Layer {
    public final OwnedLayer layer;

    public LayerImpl(OwnedLayer layer) {
        this.layer = layer;
    }

    /** Redraws the layer. */
    public void invalidate() {
        layer.invalidate();
    }
}
