// Stand-in for kotlin.ranges.IntProgression under a made-up name, as the decompiled code reads it:
// its bounds and step are the fields first, last and step. It is the real IntProgression, and fg2
// (with IndexRange below it) extends it, so the ranges that IntRangeUtils hands back pass as it.
package unnamed;

import kotlin.ranges.IntProgression;

/** The ints from first to last, every step-th. */
public class IndexProgression extends IntProgression {
    /** First value. */
    public final int first;
    /** Last value reached by the steps. */
    public final int last;
    /** Distance between values; negative for a descending progression. */
    public final int step;

    public IndexProgression(int first, int last, int step) {
        super(first, last, step);
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }
}
