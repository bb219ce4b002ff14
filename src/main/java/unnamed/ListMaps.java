package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Helpers for maps whose values are lists. */
public final class ListMaps {
    private ListMaps() {
    }

    /** Puts a new empty list under key and returns it. */
    public static ArrayList putNewList(Object key, Map map) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }
}
