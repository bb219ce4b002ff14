// Stand-in for Compose UI's layout node (androidx.compose.ui.node.LayoutNode, internal to
// Compose) under its minified name, as far as the app's copy of the focus bookkeeping walks it.
package unnamed;

/** A node of the layout tree with its modifier chain. */
public class xp2 {
    /** LayoutNode.Constructor: makes a layout node. */
    public static final qj2 Z = NodeFactory.layoutNode::invoke;

    /** This node's modifier chain. */
    public final HasDrawCommands M;
    private final xp2 parent;

    /** A layout node below parent; null makes it a root. */
    public xp2(xp2 parent) {
        this.parent = parent;
        this.M = new HasDrawCommands(this);
    }

    /** The layout node above this one, or null at the root. */
    public xp2 w() {
        return this.parent;
    }
}
