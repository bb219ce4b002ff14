// Stand-in for kotlin.collections.MapsKt.mapCapacity under a made-up name: the initial capacity of
// a hash map that holds a given number of entries without rehashing.
package unnamed;

import kotlin.collections.MapsKt;

/** Hash map sizing of the Kotlin standard library. */
public final class MapSizes {
    private MapSizes() {
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
