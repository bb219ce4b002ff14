// Stand-in for kotlin.ranges.IntRange under a made-up name, as the decompiled code reads it: a
// step-1 progression whose bounds are the fields start and endInclusive. It is a real
// kotlin.ranges.IntProgression (through fg2). hg2, the same range under its minified name,
// extends it, so a range built as hg2 passes as an IndexRange.
package unnamed;

import kotlin.ranges.IntRange;

/** The ints from start to endInclusive. */
public class IndexRange extends fg2 {
    /** The first value. */
    public final int start;
    /** The last value, included. */
    public final int endInclusive;

    public IndexRange(int start, int endInclusive) {
        this(start, endInclusive, 1);
    }

    /** The ints from first to last by step, as hg2 builds them. */
    protected IndexRange(int first, int last, int step) {
        super(first, last, step);
        this.start = getFirst();
        this.endInclusive = getLast();
    }

    /** The same bounds as range. */
    public static IndexRange of(IntRange range) {
        return new IndexRange(range.getFirst(), range.getLast());
    }
}
