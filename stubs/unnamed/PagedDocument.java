// Stands in for kotlin.collections.CollectionsKt under a made-up name: the collection helpers of
// the Kotlin standard library, each handing on to the real one.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection helpers. */
public final class PagedDocument {
    private PagedDocument() {
    }

    /** A new list of [items] sorted by [comparator] (sortedWith). */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** The items as a set, in order (toSet). */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Adds every one of [items] to [target] (addAll); true when [target] changed. */
    public static boolean addAll(Collection target, Iterable items) {
        return CollectionsKt.addAll(target, items);
    }
}
