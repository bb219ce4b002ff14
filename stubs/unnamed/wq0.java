// Stand-in for androidx.compose.ui.unit.ConstraintsKt under a minified name: Constraints(...)
// with Kotlin's default arguments, the mask saying which arguments take their defaults.
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

/** Packed layout constraints. */
public final class wq0 {
    private wq0() {
    }

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight); mask bit 0..3 set means that argument
     * takes its default (0, Infinity, 0, Infinity).
     */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return ConstraintsKt.Constraints(
                (mask & 1) != 0 ? 0 : minWidth,
                (mask & 2) != 0 ? Constraints.Infinity : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight,
                (mask & 8) != 0 ? Constraints.Infinity : maxHeight);
    }
}
