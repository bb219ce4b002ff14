package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tallies of what the reader saw, kept as "count.<key>" in the app preferences; the family
 * notices' rules compare them with their thresholds.
 */
public final class ReaderTallies {
    private static final String FILE = "bradania_prefs";

    private ReaderTallies() {
    }

    /** Adds one to the tally of key. Nothing is kept before the app's context is known. */
    public static void add(String key) {
        SharedPreferences store = store(PreferenceHolder.context);
        if (store == null) {
            return;
        }
        synchronized (ReaderTallies.class) {
            String name = "count." + key;
            store.edit().putInt(name, store.getInt(name, 0) + 1).apply();
        }
    }

    /** Sets the tally of key to value, for tallies that stand for a number the reader saw. */
    public static void set(String key, int value) {
        SharedPreferences store = store(PreferenceHolder.context);
        if (store != null) {
            store.edit().putInt("count." + key, value).apply();
        }
    }

    private static SharedPreferences store(Context context) {
        SharedPreferences store = Preferences.prefs;
        if (store == null && context != null) {
            store = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        }
        return store;
    }
}
