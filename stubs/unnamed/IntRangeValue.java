// Stands in for kotlin.ranges.IntRange under a made-up name; it wraps the real one (a final class).
package unnamed;

import kotlin.ranges.IntRange;

/** A range of ints, iterated from first to last. */
public final class IntRangeValue implements Iterable<Integer> {
    public final IntRange range;

    public IntRangeValue(IntRange range) {
        this.range = range;
    }

    @Override
    public IntRangeIterator iterator() {
        return new IntRangeIterator(range.getFirst(), range.getLast());
    }
}
