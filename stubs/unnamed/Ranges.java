// Stands in for kotlin.ranges.RangesKt under a made-up name: building int ranges.
package unnamed;

/** Int range builders. */
public final class Ranges {
    private Ranges() {
    }

    /** The ints from [from] up to, not including, [to] (from until to). */
    public static IntRangeValue until(int from, int to) {
        return new IntRangeValue(kotlin.ranges.RangesKt.until(from, to));
    }

    /** value held within [min, max]. */
    public static double coerceIn(double value, double min, double max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
