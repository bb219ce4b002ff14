package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters handed to a widget action callback, by key, in the order they were set. */
public final class MutableParameters {
    public final Map<ParameterKey, Object> values = new LinkedHashMap<>();

    /** Sets the value under key, or removes the key when value is null. */
    public void set(ParameterKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
