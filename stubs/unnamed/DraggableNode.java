// Stand-in for the settings of Compose foundation's DraggableNode under a made-up name, as its drag
// lambda reads them.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

/** A draggable element: its axis and whether its drag deltas are negated. */
public final class DraggableNode {
    public final Orientation orientation;
    public final boolean reverseDirection;

    public DraggableNode(Orientation orientation, boolean reverseDirection) {
        this.orientation = orientation;
        this.reverseDirection = reverseDirection;
    }
}
