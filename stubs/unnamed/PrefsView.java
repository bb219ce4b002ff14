package unnamed;

import android.content.SharedPreferences;

/** The shared preferences a migration reads. */
public final class PrefsView {
    public final SharedPreferences prefs;

    public PrefsView(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
