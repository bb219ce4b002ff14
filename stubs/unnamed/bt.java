// Stands in for kotlin.collections.ArraysKt under a minified name: each member hands on to the
// Kotlin standard library.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers as the code calls them. */
public final class bt {
    private bt() {
    }

    /** The non-null elements of items, in order. */
    public static <T> List<T> u(T[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** The distinct elements of items, in first-seen order. */
    public static <T> Set<T> T(T[] items) {
        return ArraysKt.toSet(items);
    }
}
