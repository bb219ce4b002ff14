// Stands in for kotlin.collections.MapsKt under a made-up name: mapCapacity and mapOf of pairs.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map builders. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** The initial capacity of a hash map meant to hold size entries. */
    public static int mapCapacity(int size) {
        return size < 3 ? size + 1 : size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** The pairs as an ordered map. */
    public static Map mapOf(ValuePair... pairs) {
        Map map = new LinkedHashMap<>();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
