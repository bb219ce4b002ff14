package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the properties of one analytics event in the order they were put. */
public final class EventProps {
    private final LinkedHashMap<String, String> props = new LinkedHashMap<>();

    /** Sets one property, replacing an earlier value of the same key. */
    public void put(String key, String value) {
        props.put(key, value);
    }

    /** A read-only copy of the properties put so far. */
    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(props));
    }
}
