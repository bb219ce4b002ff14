// Stand-in for androidx.compose.ui.node.ComposeUiNode under a made-up name: the layout node
// interface whose companion Compose's Layout touches before it takes the node constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** The layout node type of Compose UI. */
public final class UiNode {

    /** ComposeUiNode.Companion, which holds the node constructor and the node setters. */
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private UiNode() {
    }
}
