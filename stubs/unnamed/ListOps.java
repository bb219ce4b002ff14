// Stand-in for the Kotlin standard library's collection functions (kotlin.collections.CollectionsKt),
// under the made-up name the code calls them by.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers called from Java, handed on to CollectionsKt. */
public final class ListOps {
    private ListOps() {
    }

    /** A new list of the values in their order (toList). */
    public static <T> List<T> copyToList(Iterable<? extends T> values) {
        return CollectionsKt.toList(values);
    }

    /** A new list of the values in the order of comparator (sortedWith). */
    public static <T> List<T> sortedWith(Iterable<? extends T> values, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(values, comparator);
    }

    /** A new list of the values in natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List sorted(Iterable values) {
        return CollectionsKt.sorted((Iterable<Comparable>) values);
    }

    /** The size of values when it is a collection, otherwise fallback. */
    public static int collectionSizeOrDefault(Iterable values, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(values, fallback);
    }

    /** The elements of every inner iterable, one after the other. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List flatten(Iterable values) {
        return CollectionsKt.flatten((Iterable<Iterable<Object>>) values);
    }

    /** A read-only list of the one element. */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** A list of the elements that are not null. */
    public static List listOfPresent(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** A list holding element, or an empty list when it is null. */
    public static List listOfNotNull(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /** A new mutable list of the elements. */
    public static ArrayList arrayListOf(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
