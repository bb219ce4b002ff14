// Stands in for the inlined getOrPut of kotlin.collections (groupBy into a map of lists) under a
// made-up name: a new list put under a key.
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Grouping into a map of lists. */
public final class GroupingHelpers {
    private GroupingHelpers() {
    }

    /** Puts a new empty list under key in groups and returns it. */
    public static Object putNewList(Object key, Map groups) {
        ArrayList list = new ArrayList<>();
        groups.put(key, list);
        return list;
    }
}
