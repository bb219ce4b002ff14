// Stands in for androidx.datastore.preferences.core.MutablePreferences under a made-up name; it
// wraps the real one, which build hands back to DataStore.
package unnamed;

import java.util.Map;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/** A set of preferences: values by key (the real keys), changed through set until build. */
public final class AttrMap {
    public final Map values;
    private final MutablePreferences preferences;

    public AttrMap(Map values, boolean frozen) {
        this.preferences = new MutablePreferences(values, frozen);
        this.values = preferences.asMap();
    }

    /** Sets key to value. */
    public void set(AttrKey key, Object value) {
        preferences.set(key.key, value);
    }

    /** The preferences as DataStore keeps them. */
    public Preferences build() {
        return preferences;
    }
}
