// Stand-in for Compose UI's focus target node (androidx.compose.ui.focus.FocusTargetNode,
// internal to Compose) under a made-up name, as the app's copy of the focus bookkeeping uses it.
package unnamed;

/** A modifier node that can take focus; the nodes above it in the layout tree are its layers. */
public class LayeredContent extends ChainNode {
    /** Mask bit of focus targets among the kinds of a node. */
    private static final int FOCUS_TARGET = 1024;

    /** The node that stands for this target in its chain: the target itself. */
    public final ChainNode holder = this;
    /** The focus state of this target. */
    public NodeState state = NodeState.Inactive;

    public LayeredContent() {
        this.ownMask = FOCUS_TARGET;
        this.aggregateMask = FOCUS_TARGET;
    }

    public NodeState getState() {
        return this.state;
    }

    /** Drops the focus this target holds: an Active or Captured target becomes Inactive. */
    public void onDetach() {
        if (this.state == NodeState.Active || this.state == NodeState.Captured) {
            this.state = NodeState.Inactive;
        }
    }

    /**
     * The focus target that wraps node: the first one met from node itself toward the head of its
     * chain, then along the chains of the layout nodes above; null when there is none.
     */
    public static LayeredContent wrap(ChainNode node) {
        if (node == null) {
            return null;
        }
        ChainNode current = node;
        xp2 layout = node.layout;
        while (current != null) {
            if (current instanceof LayeredContent) {
                return (LayeredContent) current;
            }
            current = current.next;
            if (current == null && layout != null) {
                layout = layout.w();
                current = layout != null ? layout.M.tail : null;
            }
        }
        return null;
    }
}
