// Stands in for kotlin.collections.CollectionsKt under a made-up name: firstOrNull and lastOrNull
// of a list, each handing on to the function of the same name.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list ends as the code calls them. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The first element, or null for an empty list. */
    public static <T> T firstOrNull(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }
}
