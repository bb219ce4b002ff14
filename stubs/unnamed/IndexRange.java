// Stand-in for kotlin.ranges.IntRange under a made-up name, as the decompiled code reads it: a
// step-1 progression whose bounds are the fields start and endInclusive. It is a real
// kotlin.ranges.IntProgression (through fg2).
package unnamed;

import kotlin.ranges.IntRange;

/** The ints from start to endInclusive. */
public final class IndexRange extends fg2 {
    /** The first value. */
    public final int start;
    /** The last value, included. */
    public final int endInclusive;

    public IndexRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /** The same bounds as range. */
    public static IndexRange of(IntRange range) {
        return new IndexRange(range.getFirst(), range.getLast());
    }
}
