// Stands in for androidx.compose.ui.focus.FocusTargetNode under a made-up name: a focus target met
// in a focus search, compared by the real node.
package unnamed;

import androidx.compose.ui.focus.FocusTargetModifierNode;

import java.util.Objects;

/** A node that can take focus. */
public final class FocusNode {
    public final FocusTargetModifierNode node;

    public FocusNode(FocusTargetModifierNode node) {
        this.node = node;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusNode && Objects.equals(node, ((FocusNode) other).node);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(node);
    }
}
