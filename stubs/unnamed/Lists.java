// Stands in for kotlin.collections.CollectionsKt under a made-up name: list builders and the
// collection-size guess.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List builders. */
public final class Lists {
    private Lists() {
    }

    /** The size of a collection, else fallback. */
    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static ArrayList mutableListOf(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static List singleton(Object item) {
        return Collections.singletonList(item);
    }
}
