package unnamed;

import android.content.SharedPreferences;

/** Long values of the purchase and analytics bookkeeping, kept in SharedPreferences. */
public final class PurchasePrefs {
    private final SharedPreferences prefs;

    public PurchasePrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The stored value of key, or null when none is stored. */
    public Long get(String key) {
        return prefs.contains(key) ? Long.valueOf(prefs.getLong(key, 0L)) : null;
    }

    /** Stores value under key; null removes the key. */
    public void set(String key, Long value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, value.longValue());
        }
        editor.apply();
    }
}
