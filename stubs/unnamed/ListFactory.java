// Stands in for kotlin.collections.CollectionsKt.listOf under a made-up name: a read-only list of the
// given elements, in their order.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List builders. */
public final class ListFactory {

    private ListFactory() {
    }

    /** listOf(elements). */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
