package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The translation.system preferences: which language pairs the app has registered for system
 * translation. A pair is stored as "source>target" in the set under registeredPairs.
 */
public final class TranslationPrefs {
    public static final TranslationPrefs INSTANCE = new TranslationPrefs();

    /** The translation.system preferences; null until the application sets them. */
    public static volatile SharedPreferences prefs;

    private TranslationPrefs() {
    }

    /**
     * Registers translation from source into target, such as register("en", "de") for German to
     * English. Registering a pair again changes nothing, and nothing is stored while prefs is
     * unset or either language is empty.
     */
    public static synchronized void register(String target, String source) {
        SharedPreferences preferences = prefs;
        if (preferences == null || target == null || source == null || target.isEmpty() || source.isEmpty()) {
            return;
        }
        String pair = source + ">" + target;
        Set<String> stored = preferences.getStringSet("registeredPairs", null);
        if (stored != null && stored.contains(pair)) {
            return;
        }
        // The set that getStringSet returns must not be changed, so a copy is written back.
        HashSet<String> pairs = stored == null ? new HashSet<>() : new HashSet<>(stored);
        pairs.add(pair);
        preferences.edit().putStringSet("registeredPairs", pairs).apply();
    }
}
