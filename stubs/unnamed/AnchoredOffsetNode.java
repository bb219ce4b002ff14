// Stands in for Compose foundation's anchored-draggable offset node under a made-up name: a layout
// node placing its content at the state's offset along orientation.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

/** Offsets its content by an anchored draggable's offset. */
public final class AnchoredOffsetNode extends Modifier.Node {
    public AnchoredState state;
    public Orientation orientation;

    public AnchoredOffsetNode(AnchoredState state, Orientation orientation) {
        this.state = state;
        this.orientation = orientation;
    }
}
