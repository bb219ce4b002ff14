// Stand-in for ComposeUiNode.Constructor (androidx.compose.ui.node.ComposeUiNode.Companion
// .getConstructor()) under a made-up name, as the settings screen's layouts take it.
package unnamed;

/** The factories of layout nodes. */
public final class NodeFactories {

    /** Makes a new layout node; the same factory as NodeFactory.layoutNode. */
    public static final NodeFactory layoutNode = NodeFactory.layoutNode;

    private NodeFactories() {
    }
}
