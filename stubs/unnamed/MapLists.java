// Stand-in for the body of kotlin.collections.MapsKt.getOrPut with an ArrayList default, under a
// made-up name: the list of a key in a map of lists, made and put when missing.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getOrPut for maps of lists. */
public final class MapLists {
    private MapLists() {
    }

    /** Puts a new empty list under key and returns it. */
    public static List<Object> newListFor(Object key, Map map) {
        List<Object> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }
}
