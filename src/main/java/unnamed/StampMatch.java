package unnamed;

import kotlin.ranges.IntRange;

/** A run of a stamp's tokens found in a text: how many tokens, the first token's index, and the characters to cut. */
public final class StampMatch {
    public final int length;
    public final int start;
    public final IntRange range;

    public StampMatch(int length, int start, IntRange range) {
        this.length = length;
        this.start = start;
        this.range = range;
    }
}
