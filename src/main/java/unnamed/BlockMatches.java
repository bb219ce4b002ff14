package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A match of a snapshot with a reading view: its block diffs by key and the blocks gone. */
public final class BlockMatches {
    public static final BlockMatches EMPTY = new BlockMatches(Collections.emptyMap(), Collections.emptyList());
    public final Map byKey;
    public final List removed;

    public BlockMatches(Map byKey, List removed) {
        this.byKey = byKey;
        this.removed = removed;
    }
}
