// Stands in for androidx.compose.ui.node.DelegatableNodeKt under a made-up name: the layout node
// and the owner of a modifier node, read from the real node.
package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;

/** The tree a modifier node sits in. */
public final class Nodes {
    private Nodes() {
    }

    public static LayoutTreeNode requireLayoutNode(DelegatableNode node) {
        return new LayoutTreeNode(DelegatableNodeKt.requireLayoutNode(node));
    }

    public static NodeOwner requireOwner(DelegatableNode node) {
        return NodeOwner.of(DelegatableNodeKt.requireOwner(node));
    }
}
