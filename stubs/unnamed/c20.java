// Stand-in for androidx.compose.foundation.layout.BoxKt under its minified name: c is
// maybeCachedBoxMeasurePolicy, handed on to BoxPolicies;
// a is Box(modifier).
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Box measure policies. */
public final class c20 {
    private c20() {
    }

    /** The policy of a box that places its children at alignment. */
    public static be3 c(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.boxPolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier), without content. */
    public static void a(Modifier modifier, cx1 composer, int changed) {
        BlockModifiers.box(modifier, composer);
    }
}
