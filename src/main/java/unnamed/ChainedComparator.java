package unnamed;

import java.util.Comparator;

/**
 * Orders by first, then on a tie by a second key picked by kind. For layout boxes: 4 and 7 the
 * left edge, 5 and 6 the right edge. For (AnnotationOrigin, StoredHighlight) pairs: 25 the file
 * key, 26 the page, 27 the annotation id.
 */
public final class ChainedComparator implements Comparator<Object> {
    public final int kind;
    public final Comparator<Object> first;

    @SuppressWarnings("unchecked")
    public ChainedComparator(int kind, Comparator<?> first) {
        this.kind = kind;
        this.first = (Comparator<Object>) first;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        switch (kind) {
            case 4:
            case 7:
                return Float.compare(((LayoutBox) a).left, ((LayoutBox) b).left);
            case 5:
            case 6:
                return Float.compare(((LayoutBox) a).right, ((LayoutBox) b).right);
            case 25:
                return ((AnnotationOrigin) ((q94) a).h).fileKey.compareTo(((AnnotationOrigin) ((q94) b).h).fileKey);
            case 26:
                return Integer.compare(((StoredHighlight) ((q94) a).i).pageIndex, ((StoredHighlight) ((q94) b).i).pageIndex);
            case 27:
                return ((StoredHighlight) ((q94) a).i).id.compareTo(((StoredHighlight) ((q94) b).i).id);
            default:
                throw new IllegalStateException("Unknown order " + kind);
        }
    }
}
