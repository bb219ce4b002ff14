package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.ranges.IntRange;

/**
 * A stamp prepared for fuzzy removal: its tokens, the token positions where a partial match may
 * start or end, the tokens after its "download" marker (null when none), and for each adjacent
 * token pair (first token in the high 32 bits) the positions where the pair occurs.
 */
public final class StampPattern {
    public final int[] tokens;
    public final Set<Integer> breaks;
    public final IntRange downloadRange;
    public final Map<Long, int[]> pairIndex;

    public StampPattern(int[] tokens, Set<Integer> breaks, IntRange downloadRange, Map<Long, int[]> pairIndex) {
        this.tokens = tokens;
        this.breaks = breaks;
        this.downloadRange = downloadRange;
        this.pairIndex = pairIndex;
    }
}
