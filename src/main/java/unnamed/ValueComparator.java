package unnamed;

import java.util.Comparator;

/** Orders the keys of a RangeTable's ranges after the first by their natural order. */
public final class ValueComparator implements Comparator {
    public static final ValueComparator INSTANCE = new ValueComparator();

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo(b);
    }
}
