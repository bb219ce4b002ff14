// Stands in for Compose's NodeCoordinator under a made-up name: the layout node it measures and
// places, and the node's layer.
package unnamed;

public final class ElementCoordinator {
    public final LayoutElement element;
    public Layer layer;

    public ElementCoordinator(LayoutElement element) {
        this.element = element;
    }

    public boolean isAttached() {
        return element.node.isAttached();
    }

    /** Passes changed layer parameters to the layer: here it is redrawn (invalidate). */
    public void updateLayer(boolean invokeOnLayoutChange) {
        if (layer != null) {
            ((LayerImpl) layer).invalidate();
        }
    }
}
