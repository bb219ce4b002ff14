package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reading view's blocks (TextBlock2) and its nodes (TextNode) by key, with, for each block id,
 * the keys of the nodes built from it (groups) and, for each node key, its blocks (lines).
 */
public final class DocumentIndex {
    public final Map blocks;
    public final Map groups = new HashMap();
    public final Map lines = new HashMap();
    private final Map<String, TextNode> nodes;

    public DocumentIndex(Map blocks, Map<String, TextNode> nodes) {
        this.blocks = blocks;
        this.nodes = nodes;
        for (Map.Entry<String, TextNode> entry : nodes.entrySet()) {
            String key = entry.getKey();
            NodeLine line = entry.getValue().line;
            this.lines.put(key, line);
            for (String blockId : line.blockIds) {
                List keys = (List) this.groups.get(blockId);
                if (keys == null) {
                    keys = new ArrayList();
                    this.groups.put(blockId, keys);
                }
                keys.add(key);
            }
        }
    }

    /** The node under key, or null. */
    public TextNode nodeFor(String key) {
        return this.nodes.get(key);
    }
}
