package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * What the block sync of one reading view keeps between runs: the index last built from its
 * blocks and anchors (cache: the blocks, the anchors and the BlockIndex), the options handed to
 * BlockMatcher, and the result of the last sync.
 */
public final class BlockSyncState {
    public b84 cache;
    public Object options;
    public BlockSyncResult lastSync;

    /**
     * The block index that a snapshot was written against, {"keys": {"key": "block id"}}, as block
     * ids by key; null when data holds no such index.
     */
    public static Map decodeIndex(byte[] data) {
        try {
            JSONObject keys = new JSONObject(new String(data, fb0.a)).getJSONObject("keys");
            Map byKey = new LinkedHashMap();
            for (java.util.Iterator<String> it = keys.keys(); it.hasNext(); ) {
                String key = it.next();
                byKey.put(Long.parseLong(key), keys.getString(key));
            }
            return byKey;
        } catch (Exception e) {
            return null;
        }
    }
}
