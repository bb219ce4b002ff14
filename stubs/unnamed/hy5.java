// Stands in for androidx.compose.ui.semantics.SemanticsNode under its minified name: d is the node's
// configuration, read from the served node.
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

/** A semantics node. */
public final class hy5 {
    public final cy5 d;

    public hy5(SemanticsNode node) {
        this.d = new cy5(node.getConfig());
    }
}
