// Stands in for Compose UI's TraversableNode (androidx.compose.ui.node.TraversableNode) under a
// minified name, whose traverse key getter is n().
package unnamed;

import androidx.compose.ui.node.TraversableNode;

/** A node found by tree traversal through its traverse key. */
public interface s57 extends TraversableNode {
    /** The key that identifies nodes of this type during traversal. */
    Object n();

    @Override
    default Object getTraverseKey() {
        return n();
    }
}
