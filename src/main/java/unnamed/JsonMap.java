/*
 * Wraps a JSON object as a read-only, ordered map and writes it back as compact JSON. The
 * constructor copies the entries into a LinkedHashMap, keeping their order. AbstractMap builds
 * get, containsKey and size from entrySet. toString walks the values recursively: null, literals,
 * numbers and booleans are written bare; maps and lists are written as nested objects and arrays;
 * anything else is quoted.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object as a read-only map, values in JsonScanner's form (String, JsonLiteral, Map, List or
 * null). toString writes it as JSON text.
 */
public final class JsonMap extends AbstractMap<String, Object> {
    private final Map<String, Object> entries;

    /** A copy of map, keys read as strings, in its order. */
    public JsonMap(Map<?, ?> map) {
        LinkedHashMap<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys are turned into strings, so a null key becomes "null". Two keys that give the
            // same string, such as 1 and "1", keep the later value in the first key's place.
            copy.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        // Only this unmodifiable view reaches callers, so the map cannot be changed through it.
        this.entries = Collections.unmodifiableMap(copy);
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return this.entries.entrySet();
    }

    /** The object as compact JSON text. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out, this);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof JsonLiteral || value instanceof Number || value instanceof Boolean) {
            // A JsonLiteral's toString is its text as written, so "12.5" comes out unchanged.
            out.append(value);
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                // Keys of nested maps are also turned into strings before JsonEscaper quotes them.
                JsonEscaper.appendQuoted(String.valueOf(entry.getKey()), out);
                out.append(':');
                write(out, entry.getValue());
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, item);
            }
            out.append(']');
        } else {
            // Strings, and any other object, are written as the quoted and escaped text of
            // toString.
            JsonEscaper.appendQuoted(value.toString(), out);
        }
    }
}
