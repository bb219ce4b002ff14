package unnamed;

import androidx.datastore.preferences.core.PreferencesKeys;

/** Keys of the stored name and value pairs: tagKey holds the set of names stored. */
public final class MetaKeys {
    public static final AttrKey tagKey = new AttrKey(PreferencesKeys.stringSetKey("tags"));

    private MetaKeys() {
    }
}
