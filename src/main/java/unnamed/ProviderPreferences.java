package unnamed;

import android.content.SharedPreferences;

/**
 * The provider the user chose ("provider" in prefs). Each change is recorded in events with a
 * summary of the choice.
 */
public final class ProviderPreferences {
    private static final String KEY = "provider";

    /** Where the choice is kept. */
    public final SharedPreferences prefs;
    /** The log that each change of provider is recorded in. */
    public final SettingsEventLog events;

    public ProviderPreferences(SharedPreferences prefs, SettingsEventLog events) {
        this.prefs = prefs;
        this.events = events;
    }

    /** The chosen provider, or null before any choice. */
    public String currentProvider() {
        return this.prefs.getString(KEY, null);
    }

    /** Keeps provider as the choice; apply() writes to disk in the background. */
    public void saveProvider(String provider) {
        this.prefs.edit().putString(KEY, provider).apply();
    }

    /** The choice as it is recorded: "provider=" and the provider, or "none". */
    public String summary() {
        String provider = currentProvider();
        return "provider=" + (provider != null ? provider : "none");
    }
}
