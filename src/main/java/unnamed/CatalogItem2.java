package unnamed;

import java.util.Map;

/**
 * A snapshot to sync with a reading view: its bytes (with the block index it was written against),
 * its block diffs by key, and the first and last block keys it covers (null: open).
 */
public final class CatalogItem2 {
    public final byte[] data;
    public final Map entries;
    public final Long startKey;
    public final Long endKey;

    public CatalogItem2(byte[] data, Map entries, Long startKey, Long endKey) {
        this.data = data;
        this.entries = entries;
        this.startKey = startKey;
        this.endKey = endKey;
    }
}
