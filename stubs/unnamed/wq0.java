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

    /**
     * constraints.offset(horizontal, vertical): each bound moved by its offset and kept at 0 or
     * more; an infinite maximum stays infinite.
     */
    public static long i(long constraints, int horizontal, int vertical) {
        return ConstraintsKt.Constraints(
                Math.max(0, Constraints2.minWidth(constraints) + horizontal),
                offsetMax(Constraints2.maxWidth(constraints), horizontal),
                Math.max(0, Constraints2.minHeight(constraints) + vertical),
                offsetMax(Constraints2.maxHeight(constraints), vertical));
    }

    private static int offsetMax(int max, int offset) {
        return max == Constraints.Infinity ? max : Math.max(0, max + offset);
    }
}
