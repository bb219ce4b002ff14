// Stand-in for Compose UI's node helpers (androidx.compose.ui.node.DelegatableNodeKt
// .requireLayoutNode, internal to Compose) under a made-up name.
package unnamed;

/** Lookups from a modifier node into the layout tree. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The layout node whose chain holds node; a node outside any layout fails. */
    public static xp2 parentOf(ChainNode node) {
        xp2 layout = node.layout;
        if (layout == null) {
            Assert.fail("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layout;
    }
}
