// Stand-in for the Kotlin standard library's collection functions (kotlin.collections.CollectionsKt),
// under the made-up name the code calls them by.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers called from Java, handed on to CollectionsKt. */
public final class ListOps {
    private ListOps() {
    }

    /** A new list of the values in natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List sorted(Iterable values) {
        return CollectionsKt.sorted((Iterable<Comparable>) values);
    }
}
