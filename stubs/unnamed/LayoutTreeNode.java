// Stands in for androidx.compose.ui.node.LayoutNode under a made-up name: its owner and its layout
// direction, read from the real node.
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.LayoutDirection;

/** A node of the layout tree. */
public final class LayoutTreeNode {
    public final LayoutNode node;
    public final NodeOwner owner;
    public final LayoutDirection layoutDirection;

    public LayoutTreeNode(LayoutNode node) {
        this.node = node;
        this.owner = NodeOwner.of(node.getOwner$ui_release());
        this.layoutDirection = node.getLayoutDirection();
    }
}
