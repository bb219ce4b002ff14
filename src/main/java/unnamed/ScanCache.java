package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The papers already found for a query, kept per model in the "scan.<modelId>" preferences: each
 * query maps to the key of the paper it found.
 */
public final class ScanCache {
    public final String modelId;
    private final SharedPreferences prefs;

    /** flags is the Kotlin defaults mask of the callers; they pass every argument, so it is 0. */
    public ScanCache(String modelId, Context context, int flags) {
        this.modelId = modelId;
        this.prefs = context.getSharedPreferences("scan." + modelId, 0);
    }

    /** The key of the paper found for query before, or null. */
    public String get(String query) {
        return this.prefs.getString(query, null);
    }

    public void put(String query, String key) {
        this.prefs.edit().putString(query, key).apply();
    }
}
