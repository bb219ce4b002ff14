package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Matches what a snapshot holds per block key with the blocks of a reading view. */
public final class BlockMatcher {
    private BlockMatcher() {
    }

    /** The kind of a block whose label gives none: "h" and its depth for a heading, else its type. */
    public static String inferKind(ContentBlock block) {
        return "heading".equals(block.type) ? "h" + (block.level + 1) : block.type;
    }

    /**
     * The snapshot's entries that params select (keys from startKey to endKey, either end open when
     * null, and the extra keys) by key when index holds that key or id hash, and the others as
     * removed. data and options are the snapshot's bytes and the view's options, which the match
     * itself does not read.
     */
    public static BlockMatches match(BlockIndex index, byte[] data, Map entries, MatchParams params, Object options) {
        Map byKey = new LinkedHashMap();
        ArrayList removed = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries.entrySet()) {
            long key = ((Number) entry.getKey()).longValue();
            boolean inRange = (params.startKey == null || key >= params.startKey) && (params.endKey == null || key <= params.endKey);
            if (!inRange && !params.extraKeys.contains(key)) {
                continue;
            }
            if (index.keys.contains(key) || index.hashedIds.contains(key)) {
                byKey.put(key, entry.getValue());
            } else {
                removed.add(new RemovedBlock(key));
            }
        }
        return new BlockMatches(byKey, removed);
    }
}
