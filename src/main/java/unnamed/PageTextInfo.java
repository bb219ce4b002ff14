package unnamed;

import java.util.List;

/**
 * How a reading-view node's own text lines up with its source: the source cut into primary
 * ranges, the node's text cut into secondary ranges, and the spans (SpanPair) that pair runs of
 * the one with runs of the other. A whole node is one span over all of both texts.
 */
public final class PageTextInfo {
    public final List spans;
    public final List primaryRanges;
    public final List secondaryRanges;
    public final boolean whole;

    public PageTextInfo(List spans, List primaryRanges, List secondaryRanges, boolean whole) {
        this.spans = spans;
        this.primaryRanges = primaryRanges;
        this.secondaryRanges = secondaryRanges;
        this.whole = whole;
    }

    /**
     * The characters covered by the ranges whose indexes are in indices, from the first one's
     * start to the last one's end (both ends included); null for no indices, an empty run or an
     * index outside ranges.
     */
    public static IndexRange join(IndexProgression indices, List ranges) {
        if (indices == null || indices.first > indices.last) {
            return null;
        }
        if (indices.first < 0 || indices.last >= ranges.size()) {
            return null;
        }
        IndexRange first = (IndexRange) ranges.get(indices.first);
        IndexRange last = (IndexRange) ranges.get(indices.last);
        return new IndexRange(first.start, last.endInclusive);
    }

    /**
     * The index of the span whose secondary characters hold position in the node's text, or
     * null when none does; a whole node gives span 0.
     */
    public Integer indexOf(int position) {
        if (this.whole) {
            return 0;
        }
        int index = 0;
        for (SpanPair span : (List<SpanPair>) this.spans) {
            IndexRange range = join(span.secondary, this.secondaryRanges);
            if (range != null && range.start <= position && position <= range.endInclusive) {
                return index;
            }
            index++;
        }
        return null;
    }
}
