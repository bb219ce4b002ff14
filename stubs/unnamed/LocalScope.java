// Stand-in for androidx.compose.ui.node.CompositionLocalConsumerModifierNode under a made-up name:
// a modifier node that reads composition locals where it is attached. read hands on to Compose's
// currentValueOf.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/** A modifier node that reads composition locals. */
public interface LocalScope extends CompositionLocalConsumerModifierNode {

    /** The local's value where this node is attached. */
    default Object read(CompositionLocal<?> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(this, local);
    }
}
