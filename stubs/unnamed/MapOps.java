// Stands in for kotlin.collections.MapsKt under a made-up name: the map functions below, each
// handing on to the one of the same meaning.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's map functions as the code calls them. */
public final class MapOps {
    private MapOps() {
    }

    /** A new map of map's entries less those whose key is in keys. */
    public static Map minusKeys(Map map, Iterable keys) {
        return MapsKt.minus(map, keys);
    }

    /** The initial capacity of a hash map that holds expectedSize entries without growing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
