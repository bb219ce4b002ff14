// Stand-in for the measure policy of Compose's Column (androidx.compose.ui.layout.MeasurePolicy, as
// ColumnKt.columnMeasurePolicy makes it) under a made-up name. The real interface's measure method
// has a JVM name that Java cannot declare, so this holds the real policy, which NodeUpdater sets on
// the layout node.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a column. */
public final class ColumnPolicy implements sk0 {

    /** The real policy. */
    final MeasurePolicy policy;

    ColumnPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}
