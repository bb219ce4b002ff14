// Stand-in for kotlin.ranges.RangesKt under its minified name: b is coerceIn for floats. It is
// also one of ML Kit's telemetry event classes that CitationCatalog registers.
package unnamed;

import kotlin.ranges.RangesKt;

/** Ranges. */
public final class xy9 {
    /** value kept within min..max. */
    public static float b(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The ints from from up to to, to left out (until). */
    public static fg2 i(int from, int to) {
        return new fg2(from, to - 1, 1);
    }

    /** value kept within min..max, for ints. */
    public static int c(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
