package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers of the notes exports. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Puts a new empty list into map under key and returns it. */
    public static List putNewList(Map map, Object key) {
        List list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    /** Appends value and end to builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
