// Stand-in for Compose UI's tail node of a modifier chain (androidx.compose.ui.node
// .TailModifierNode, internal to Compose) under a made-up name.
package unnamed;

/** The fixed last node of every modifier chain; walks toward the head start here. */
public class TailHolder extends ChainNode {
}
