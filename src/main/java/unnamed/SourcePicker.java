package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The picker of the folder that is the library's source: the folder id picked in its dialog, and
 * the one chosen, which it keeps in the app's preferences under the storage root.
 */
public final class SourcePicker {
    static final String PREFS = "library_source";

    public final Context context;
    public final String storageRoot;
    /** The folder id picked in the dialog; null before a pick. */
    public final MutableValue picked;

    public SourcePicker(Context context, String storageRoot) {
        this.context = context;
        this.storageRoot = storageRoot;
        this.picked = States.mutable(chosen());
    }

    /** The folder id chosen as source; null when none was. */
    public String chosen() {
        return prefs().getString(key(), null);
    }

    /** Makes the folder the source. */
    public void choose(String folderId) {
        picked.setValue(folderId);
        prefs().edit().putString(key(), folderId).apply();
    }

    /** Drops a pick that was not chosen. */
    public void close() {
        picked.setValue(chosen());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        return "source:" + storageRoot;
    }
}
