package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The last block sync of a reading view: the index cache it ran on, the snapshot's decoded index,
 * the matches, and the keys whose diffs are unchanged.
 */
public final class BlockSyncResult {
    public final b84 cache;
    public final Map decoded;
    public final BlockMatches matches;
    public final Set unchangedKeys;

    public BlockSyncResult(b84 cache, Map decoded, BlockMatches matches, Set unchangedKeys) {
        this.cache = cache;
        this.decoded = decoded;
        this.matches = matches;
        this.unchangedKeys = unchangedKeys;
    }
}
