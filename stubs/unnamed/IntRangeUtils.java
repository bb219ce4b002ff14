// Stands in for kotlin.ranges.RangesKt: until, step and coerceIn, each handing on to the function
// of the same meaning. Ranges are handed back as hg2, the app's name for kotlin.ranges.IntRange,
// and stepped progressions as fg2, its name for kotlin.ranges.IntProgression.
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's range functions as the code calls them. */
public final class IntRangeUtils {
    private IntRangeUtils() {
    }

    /** The ints from from up to, but not including, to; empty when to <= from. */
    public static hg2 until(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new hg2(range.getFirst(), range.getLast(), 1);
    }

    /** The same range as until: from up to, but not including, to. */
    public static hg2 range(int from, int to) {
        return until(from, to);
    }

    /** The same range as until: from up to, but not including, to. */
    public static hg2 rangeOf(int from, int to) {
        return until(from, to);
    }

    /** The ints of range taken every step-th, from its first; step must be positive. */
    public static fg2 step(hg2 range, int step) {
        IntProgression stepped = RangesKt.step(new IntRange(range.h, range.i), step);
        return new fg2(stepped.getFirst(), stepped.getLast(), stepped.getStep());
    }

    /** value held within min..max; IllegalArgumentException when max < min. */
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value held within min..max; IllegalArgumentException when max < min. */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value held within min..max; IllegalArgumentException when max < min. */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value held within min..max; IllegalArgumentException when max < min. */
    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
