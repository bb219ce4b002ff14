package unnamed;

import android.content.SharedPreferences;

/** One preferences file that a component keeps its own values in. */
public final class PreferenceFile {
    public final SharedPreferences sharedPreferences;

    public PreferenceFile(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
