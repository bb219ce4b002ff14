// Stand-in for Compose UI's focus event node (androidx.compose.ui.focus.FocusEventModifierNode,
// whose onFocusEvent receives the state) under a made-up name.
package unnamed;

/** A node of the modifier chain that is told the focus state of the target it belongs to. */
public interface StateNode {

    /** Receives the focus state of the nearest focus target at or above this node. */
    void setState(NodeState state);
}
