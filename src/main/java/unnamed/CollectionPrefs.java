package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which folders are collapsed in the folder list, per library scope, kept with the app settings
 * ("library.collapsedCollections." and the scope key): the first commit's AppSettings reference
 * (DispatchingFunction 8) writes them.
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
        Set<String> stored = prefs.getStringSet("library.collapsedCollections." + scopeKey, null);
        return stored == null ? Collections.emptySet() : new HashSet<>(stored);
    }

    /** Stores the collapsed folder ids of a scope; does nothing while the settings are not open. */
    public static void updateCollapsedCollections(String scopeKey, Set<String> folderIds) {
        new DispatchingFunction(2, AppSettings.INSTANCE, AppSettings.class, "updateCollapsedCollections",
                "updateCollapsedCollections(Ljava/lang/String;Ljava/util/Set;)V", 0, 8).invoke(scopeKey, folderIds);
    }
}
