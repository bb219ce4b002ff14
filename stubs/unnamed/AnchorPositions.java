// Stands in for androidx.compose.foundation.gestures.DraggableAnchors under a made-up name: where
// each anchor lies.
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchors;

/** The positions of a draggable's anchors. */
public final class AnchorPositions {
    public final DraggableAnchors anchors;

    public AnchorPositions(DraggableAnchors anchors) {
        this.anchors = anchors;
    }

    /** The position of the anchor for value, or NaN when there is none. */
    public float positionFor(Object value) {
        return anchors.positionOf(value);
    }

    /** The same as positionFor. */
    public float offsetOf(Object value) {
        return anchors.positionOf(value);
    }
}
