// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under a made-up name: the
// measure policy that Compose's Row remembers for its arrangement and alignment.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** Measure policies of rows. */
public final class RowLayouts {

    private RowLayouts() {
    }

    /**
     * The row policy for arrangement and alignment, remembered in the current composition. changed
     * carries the caller's change bits for the two arguments (arrangement at bits 1-3, alignment at
     * bits 4-6), as Row passes them.
     */
    public static RowPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            cx1 composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, VerticalAlign.unwrap(alignment),
                composer.getComposer(), changed));
    }
}
