package unnamed;

import java.util.List;

/**
 * The blocks a reading-view node is built from, in order, and, for a node that covers part of
 * one block, where in that block it stands (null when it covers its blocks whole).
 */
public final class NodeLine {
    public final SourceAnchor anchor;
    public final List<String> blockIds;

    public NodeLine(SourceAnchor anchor, List<String> blockIds) {
        this.anchor = anchor;
        this.blockIds = blockIds;
    }
}
