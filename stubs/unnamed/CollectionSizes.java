// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault and throwCountOverflow under
// a made-up name, as the library screen calls them.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Collection size helpers of the Kotlin standard library. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** Thrown by count() when the count passes Integer.MAX_VALUE. */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
