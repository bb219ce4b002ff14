// Stand-in for the weight modifier of Compose's RowScope and ColumnScope (Modifier.weight, whose
// element is androidx.compose.foundation.layout.LayoutWeightElement) under a made-up name. It wraps
// the real element, which a Row or Column reads as the child's weight.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Gives a child of a row or column its share of the free space along the main axis. */
public final class WeightModifier extends UiModifier {

    /**
     * A weight modifier: weight must be above 0; with fill the child takes its whole share,
     * otherwise at most its share.
     */
    public WeightModifier(float weight, boolean fill) {
        // Row and column scopes make the same element, so the row scope serves both.
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
