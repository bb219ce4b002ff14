package unnamed;

import java.util.List;

/**
 * The segments of a document: those to read, in block order, and those held back, each paired
 * (CacheEntry) with its SegmentKind.
 */
public final class SegmentBatch {
    public final List segments;
    public final List heldBack;

    /** mask is the Kotlin default mask of the call; both lists are always given. */
    public SegmentBatch(List segments, List heldBack, int mask) {
        this.segments = segments;
        this.heldBack = heldBack;
    }
}
