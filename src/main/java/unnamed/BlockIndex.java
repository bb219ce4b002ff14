package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The index of a reading view's blocks: their JSON description, each block id's key, the keys,
 * the hashes of the ids, and the blocks by key and by id hash.
 */
public final class BlockIndex {
    public final String json;
    public final Map keysById;
    public final Set keys;
    public final Set hashedIds;
    public final Map blocksByKey;

    public BlockIndex(String json, Map keysById, Set keys, Set hashedIds, Map blocksByKey) {
        this.json = json;
        this.keysById = keysById;
        this.keys = keys;
        this.hashedIds = hashedIds;
        this.blocksByKey = blocksByKey;
    }
}
