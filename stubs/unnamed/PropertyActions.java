// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under a made-up name: the
// semantics setters that the app's semantics blocks call with the receiver as first argument.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Semantics properties set inside a semantics block. */
public final class PropertyActions {
    private PropertyActions() {
    }

    /** receiver.traversalIndex = index: the node's place in accessibility traversal order. */
    public static void applyAt(SemanticsPropertyReceiver receiver, float index) {
        SemanticsPropertiesKt.setTraversalIndex(receiver, index);
    }

    /** Marks the node as a heading (heading()). */
    public static void apply(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }
}
