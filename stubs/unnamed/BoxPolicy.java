// Stand-in for the measure policy of Compose's Box (androidx.compose.ui.layout.MeasurePolicy, as
// BoxKt.maybeCachedBoxMeasurePolicy makes it) under a made-up name. The real interface's measure
// method has a JVM name that Java cannot declare, so this holds the real policy, which NodeUpdater
// sets on the layout node.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a box. */
public final class BoxPolicy implements be3 {

    /** The real policy. */
    final MeasurePolicy policy;

    BoxPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}
