// Stands in for kotlin.ranges.RangesKt under a made-up name; ranges come back as IndexSpan.
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Kotlin's range functions as the code calls them. */
public final class IndexRanges {
    private IndexRanges() {
    }

    /** The ints from from up to, but not including, to; empty when to <= from. */
    public static IndexSpan until(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new IndexSpan(range.getFirst(), range.getLast());
    }
}
