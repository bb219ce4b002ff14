// Stands in for androidx.datastore.preferences.core.Preferences.Key under a made-up name; it wraps
// the real key and is equal to it, so it finds the key's value in a preferences map.
package unnamed;

import androidx.datastore.preferences.core.Preferences;

/** The key of one preference. */
public final class AttrKey {
    public final Preferences.Key key;

    public AttrKey(Preferences.Key key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AttrKey) {
            return key.equals(((AttrKey) other).key);
        }
        return key.equals(other);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
