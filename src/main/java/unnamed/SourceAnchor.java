package unnamed;

/** Where a node's source stands inside its one block: the block's characters, both ends included. */
public final class SourceAnchor {
    public final IndexProgression range;

    public SourceAnchor(IndexProgression range) {
        this.range = range;
    }
}
