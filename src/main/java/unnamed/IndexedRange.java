package unnamed;

/** A span over a block's text: where it starts, how long it is, and whether it marks a reference. */
public final class IndexedRange {
    public final int start;
    public final int length;
    /** Whether the span is a reference mark, such as a citation or footnote number. */
    public final boolean isReference;

    public IndexedRange(int start, int length, boolean isReference) {
        this.start = start;
        this.length = length;
        this.isReference = isReference;
    }

    /** The offset just after the span. */
    public int end() {
        return this.start + this.length;
    }

    /** The part of this span inside from..to (to excluded), moved to start at from; null when none. */
    public IndexedRange cut(int from, int to) {
        int low = Math.max(this.start, from);
        int high = Math.min(end(), to);
        return high > low ? new IndexedRange(low - from, high - low, this.isReference) : null;
    }
}
