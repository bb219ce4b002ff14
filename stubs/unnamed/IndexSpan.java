// Stand-in for kotlin.ranges.IntRange under a made-up name, as the decompiled code reads it: a
// step-1 progression whose bounds are the fields start and endInclusive. It is a real
// kotlin.ranges.IntProgression (through fg2), iterated as an IndexIterator.
package unnamed;

/** The ints from start to endInclusive. */
public final class IndexSpan extends fg2 {
    /** The first value. */
    public final int start;
    /** The last value, included. */
    public final int endInclusive;

    public IndexSpan(int start, int endInclusive) {
        super(start, endInclusive, 1);
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
