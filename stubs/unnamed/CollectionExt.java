// Stands in for kotlin.collections.CollectionsKt's removeAll(predicate) on a mutable list, under a
// made-up name with the predicate first, handing on to the real function.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's mutable-collection functions as the code calls them. */
public final class CollectionExt {
    private CollectionExt() {
    }

    /** Removes from list every element for which predicate answers true; true when any went. */
    @SuppressWarnings("unchecked")
    public static boolean removeMatching(Function1 predicate, List list) {
        return CollectionsKt.removeAll(list, (Function1<Object, Boolean>) predicate);
    }
}
