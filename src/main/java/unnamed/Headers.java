package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface Headers {
    boolean begin = computeBegin();

    static boolean computeBegin() {
        int marker = HeadersCompanion.marker;
        return true;
    }

    /**
     * Returns all header entries, each name mapped to its list of values.
     */
    Set entries();

    /**
     * Finds the first value of the given [name], or `null` if such header is absent.
     */
    default String getFirst(String name) {
        List values = getValues(name);
        if (values != null) {
            return (String) CollectionJoiner.firstOrNull(values);
        }
        return null;
    }

    default void forEachEntry(kotlin.jvm.functions.Function2 action) {
        for (Map.Entry entry : (Set<Map.Entry>) entries()) {
            action.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    boolean isTrimmed();

    /**
     * Returns all values of the given header, or `null` if it is absent.
     */
    List getValues(String name);

    /**
     * Checks if there's a `Content-Encoding` header.
     */
    default boolean hasContentEncoding() {
        return getValues("Content-Encoding") != null;
    }

    /**
     * Checks whether the headers are empty.
     */
    boolean isEmpty();

    /**
     * Returns a set of all header names.
     */
    Set names();
}
