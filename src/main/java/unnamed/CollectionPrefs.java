package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which folders are collapsed in the folder list, per library scope, kept with the app settings
 * ("bradania.library.collapsed." and the scope key).
 */
public final class CollectionPrefs {
    private CollectionPrefs() {
    }

    /** The collapsed folder ids of a scope; empty while the settings are not open. */
    public static Set<String> collapsedCollections(String scopeKey) {
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs == null) {
            return Collections.emptySet();
        }
        Set<String> stored = prefs.getStringSet("bradania.library.collapsed." + scopeKey, null);
        return stored == null ? Collections.emptySet() : new HashSet<>(stored);
    }

    /** Stores the collapsed folder ids of a scope; does nothing while the settings are not open. */
    public static void updateCollapsedCollections(String scopeKey, Set<String> folderIds) {
        SharedPreferences prefs = AppSettings.prefs;
        if (prefs == null) {
            return;
        }
        prefs.edit().putStringSet("bradania.library.collapsed." + scopeKey, new HashSet<>(folderIds)).apply();
    }
}
