// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under a made-up
// name: the measure policy that Compose's Box uses for its content alignment.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** Measure policies of boxes. */
public final class BoxPolicies {

    /** Alignment.TopStart, a box's default content alignment. */
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    private BoxPolicies() {
    }

    /**
     * The box policy that places children by alignment; with propagateMinConstraints the box's
     * minimum size is passed on to its children.
     */
    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
