package unnamed;

import java.util.List;

/**
 * Placement blocks selected by kind around one captured list. Kind 12 places every measured child
 * of the list (TextLayoutInfo) at the layout's origin, one over another in list order.
 */
public final class LayerDrawAction implements DrawFunction {
    public final int kind;
    public final List layers;

    public LayerDrawAction(int kind, List layers) {
        this.kind = kind;
        this.layers = layers;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 12: {
                CanvasDrawer drawer = (CanvasDrawer) arg;
                for (int index = 0, size = this.layers.size(); index < size; index++) {
                    CanvasDrawer.drawFill(drawer, (TextLayoutInfo) this.layers.get(index), 0, 0);
                }
                return ca7.a;
            }
            default:
                throw new IllegalStateException("No placement for kind " + this.kind);
        }
    }
}
