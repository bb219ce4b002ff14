package unnamed;

import androidx.datastore.preferences.core.PreferencesKeys;

/** Makes the key that a stored name's value is kept under. */
public final class NameKeyFactory {
    private NameKeyFactory() {
    }

    /** The string key named name. */
    public static AttrKey keyFor(String name) {
        return new AttrKey(PreferencesKeys.stringKey(name));
    }
}
