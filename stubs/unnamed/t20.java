// Stands in for Compose foundation's BringIntoViewResponderNode (internal to the library) under its
// minified name: the node of a scroll container that answers a child's bring-into-view request by
// working out the child's rectangle in its own coordinates. v is the container it scrolls.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

/** The responder that places a child's bring-into-view rectangle in the container. */
public final class t20 {
    /** The container that scrolls. */
    public final rr0 v;
    /** The container's own layout coordinates, set once it is placed. */
    public LayoutCoordinates coordinates;

    public t20(rr0 container) {
        this.v = container;
    }

    /**
     * The rectangle to show, in node's coordinates: the part boundsProvider gives (or the whole
     * child when it gives null) moved by where the child sits in node. Null when node or the child
     * is not placed.
     */
    public static tf5 X0(t20 node, yq3 child, j3 boundsProvider) {
        LayoutCoordinates own = node.coordinates;
        if (own == null || !own.isAttached() || !child.coordinates.isAttached()) {
            return null;
        }
        Rect box = own.localBoundingBoxOf(child.coordinates, false);
        tf5 local = boundsProvider.invoke();
        if (local == null) {
            local = new tf5(0f, 0f, box.getRight() - box.getLeft(), box.getBottom() - box.getTop());
        }
        return new tf5(local.left + box.getLeft(), local.top + box.getTop(),
                local.right + box.getLeft(), local.bottom + box.getTop());
    }
}
