// Stand-in for kotlin.collections.CollectionsKt.sortedWith under a made-up name.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Sorting of the Kotlin standard library. */
public final class ListSorting {
    private ListSorting() {
    }

    /** A new list of the items in comparator order; the sort is stable. */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Sorts list in place in comparator order; the sort is stable. */
    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
