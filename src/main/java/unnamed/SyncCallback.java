package unnamed;

import android.content.SharedPreferences;

/**
 * String settings kept in one SharedPreferences file. The own-key settings handler reads and
 * writes its entries through this, and the secrets store keeps its sealed values in a second one.
 */
public final class SyncCallback {
    private final SharedPreferences prefs;

    public SyncCallback(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns the string stored under key, or null when nothing is stored there.
     */
    public String get(String key) {
        return this.prefs.getString(key, null);
    }

    /**
     * Stores value under key; a null value removes the entry. The write is applied in the
     * background, while later reads see the new value at once.
     */
    public void put(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
