// Stand-in for androidx.compose.foundation.layout.ColumnKt under its minified name: a is
// columnMeasurePolicy, handed on to ColumnLayouts.
package unnamed;

import androidx.compose.ui.Alignment;

/** Column measure policies. */
public final class qk0 {
    private qk0() {
    }

    /** The remembered policy of a column with this arrangement and alignment. */
    public static sk0 a(hs arrangement, Alignment.Horizontal alignment, cx1 composer, int changed) {
        return ColumnLayouts.measurePolicy(arrangement.arrangement, alignment, composer, changed);
    }
}
