// Stands in for androidx.compose.ui.unit.ConstraintsKt.Constraints under a made-up name: packed
// Constraints made from four bounds.
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Packed Constraints made by the real factory. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) as its packed long. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
