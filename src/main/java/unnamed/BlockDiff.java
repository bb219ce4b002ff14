package unnamed;

import java.util.List;
import java.util.Map;

/**
 * What a snapshot holds for one block: its segments, the segments moved to another block (remaps,
 * by segment id) and the segments in conflict (by segment id).
 */
public final class BlockDiff {
    public final List segments;
    public final Map remaps;
    public final Map conflicts;

    public BlockDiff(List segments, Map remaps, Map conflicts) {
        this.segments = segments;
        this.remaps = remaps;
        this.conflicts = conflicts;
    }
}
