package unnamed;

/**
 * Segments laid end to end: the start offset of each, in ascending order, the last one closing the
 * last segment, and the size of one unit of position in the same measure.
 */
public final class SegmentIndex {
    public final long[] startOffsets;
    public final long unitSize;

    public SegmentIndex(long[] startOffsets, long unitSize) {
        this.startOffsets = startOffsets;
        this.unitSize = unitSize;
    }
}
