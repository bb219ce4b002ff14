package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders segments (TextSegment) as their blocks stand in the document: by the index in order of
 * the segment's first block id. Segments whose block is unknown go last. kind tells the two places
 * that sort this way apart (0 before headings join, 1 for the final list); both order alike.
 */
public final class OrderComparator implements Comparator {
    private final Map order;
    public final int kind;

    /** Kind 12: orders (reading order, references) pairs by their reading order. */
    public OrderComparator(int kind) {
        this(null, kind);
    }

    public OrderComparator(Map order, int kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 12) {
            return Integer.compare((Integer) ((q94) first).h, (Integer) ((q94) second).h);
        }
        return Integer.compare(indexOf((TextSegment) first), indexOf((TextSegment) second));
    }

    private int indexOf(TextSegment segment) {
        Object blockId = CollectionHelper.firstOrNull(segment.blockIds);
        Integer index = (Integer) this.order.get(blockId != null ? blockId : segment.id);
        return index != null ? index.intValue() : Integer.MAX_VALUE;
    }
}
