// Stand-in for kotlin.collections.MapsKt's mapCapacity under a made-up name, handed on to the library.
package unnamed;

import kotlin.collections.MapsKt;

/** Sizing of hash maps as the Kotlin standard library does it. */
public final class MapSizing {
    private MapSizing() {
    }

    /** The initial capacity of a hash map that is to hold expectedSize entries without growing. */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
