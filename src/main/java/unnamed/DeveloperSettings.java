package unnamed;

import android.content.SharedPreferences;

/** Settings for testing the app, kept with the app settings. */
public final class DeveloperSettings {
    private DeveloperSettings() {
    }

    /**
     * Whether the app behaves as on the free tier although a plan is paid
     * ("bradania.developer.simulateFreeTier"); false while unset.
     */
    public static boolean simulateFreeTier() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs != null && prefs.getBoolean("bradania.developer.simulateFreeTier", false);
    }
}
