package unnamed;

import java.util.List;

/** How a node's source was put together from its blocks: its pieces (SourcePiece), in source order. */
public final class SourceMap {
    public final List items;

    public SourceMap(List items) {
        this.items = items;
    }
}
