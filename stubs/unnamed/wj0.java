// Stands in for kotlin.collections.CollectionsKt under a minified name: the collection helpers of
// the Kotlin standard library, each handing on to it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers as the code calls them. */
public final class wj0 {
    private wj0() {
    }

    /** A read-only list of the items (listOf). */
    public static List k(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    /** The valid indexes of items (indices). */
    public static fg2 g(java.util.Collection items) {
        return new fg2(0, items.size() - 1, 1);
    }

    /** Throws the count overflow error (throwCountOverflow). */
    public static void o() {
        CollectionsKt.throwCountOverflow();
    }

    /** Throws the index overflow error (throwIndexOverflow). */
    public static void p() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The size of items when it is a collection, else fallback (collectionSizeOrDefault). */
    public static int d(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /** A read-only list holding only element (listOf(element)). */
    public static List j(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** A list of element, or an empty list when it is null (listOfNotNull). */
    public static List l(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }
}
