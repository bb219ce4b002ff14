// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under a made-up name, as the reader's
// banners read its Constructor: the factory of layout nodes (NodeFactory.CONSTRUCTOR).
package unnamed;

/** The factories of Compose UI nodes. */
public final class ComposeNodeFactories {

    /** ComposeUiNode.Constructor: makes a layout node. */
    public static final NodeFactory Constructor = NodeFactory.CONSTRUCTOR;

    private ComposeNodeFactories() {
    }
}
