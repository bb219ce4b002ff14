package unnamed;

/** Where a segment cut out of one block comes from: its lines (anchor indexes) and its chars in the block's text. */
public final class SegmentSource {
    public final IndexSpan anchors;
    public final IndexSpan bounds;

    public SegmentSource(IndexSpan anchors, IndexSpan bounds) {
        this.anchors = anchors;
        this.bounds = bounds;
    }
}
