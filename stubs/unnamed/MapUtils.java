// Stand-in for kotlin.collections.MapsKt under a made-up name: the initial capacity of a hash map
// that holds a given number of entries without rehashing.
package unnamed;

import kotlin.collections.MapsKt;

/** Map helpers of the Kotlin standard library. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The capacity for a hash map of expectedSize entries. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
