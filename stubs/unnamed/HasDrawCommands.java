// Stand-in for Compose UI's modifier chain of a layout node (androidx.compose.ui.node.NodeChain,
// internal to Compose) under a made-up name.
package unnamed;

/** The modifier nodes of one layout node, from head to tail. */
public class HasDrawCommands {
    /** The first node; its aggregate mask covers the whole chain. */
    public ChainNode head;
    /** The last node. */
    public final TailHolder tail;

    /** An empty chain of layout: only the tail, which is also the head. */
    public HasDrawCommands(xp2 layout) {
        this.tail = new TailHolder();
        this.tail.layout = layout;
        this.head = this.tail;
    }
}
