// Stands in for androidx.collection.MutableScatterMap under its minified name: g is get, m is set.
// It wraps the real map.
package unnamed;

import androidx.collection.MutableScatterMap;

/** A mutable hash map. */
public final class io3 {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();

    /** The value of key, or null. */
    public Object g(Object key) {
        return map.get(key);
    }

    /** Sets the value of key. */
    public void m(Object key, Object value) {
        map.set(key, value);
    }
}
