// Stand-in for kotlin.ranges.RangesKt under a made-up name: coerceIn, handed on to the library.
package unnamed;

import kotlin.ranges.RangesKt;

/** Range helpers of the Kotlin standard library. */
public final class RangeUtil {
    private RangeUtil() {
    }

    /** value, or min when below it, or max when above it. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
