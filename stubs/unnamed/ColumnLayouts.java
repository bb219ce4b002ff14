// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy under a made-up name:
// the measure policy that Compose's Column remembers for its arrangement and alignment.
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Measure policies of columns. */
public final class ColumnLayouts {

    private ColumnLayouts() {
    }

    /**
     * The column policy for arrangement and alignment, remembered in the current composition.
     * changed carries the caller's change bits for the two arguments (arrangement at bits 1-3,
     * alignment at bits 4-6), as Column passes them.
     */
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, Alignment.Horizontal alignment,
            cx1 composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(VerticalArrangement.unwrap(arrangement),
                HorizontalAlign.unwrap(alignment), composer.getComposer(), changed));
    }
}
