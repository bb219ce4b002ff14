// Stand-in for Compose UI's modifier chain node (androidx.compose.ui.Modifier.Node, whose kind
// masks and chain links are internal to Compose) under a made-up name, as the app's copy of the
// focus bookkeeping walks it.
package unnamed;

/** One node of a layout node's modifier chain. */
public class ChainNode {
    /** The kinds of this node, one bit each (1024 a focus target, 4096 a focus event node). */
    public int ownMask;
    /** The kinds of this node and of every node after it in the chain. */
    public int aggregateMask;
    /** The next node on the way toward the head of the chain; null at the head. */
    public ChainNode next;
    /** The layout node whose chain holds this node. */
    public xp2 layout;
    /** True while the node is part of a live layout. */
    public boolean attached;
}
