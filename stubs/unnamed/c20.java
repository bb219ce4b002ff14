// Stand-in for androidx.compose.foundation.layout.BoxKt under its minified name: c is
// maybeCachedBoxMeasurePolicy, handed on to BoxPolicies.
package unnamed;

import androidx.compose.ui.Alignment;

/** Box measure policies. */
public final class c20 {
    private c20() {
    }

    /** The policy of a box that places its children at alignment. */
    public static be3 c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }
}
