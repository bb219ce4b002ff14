package unnamed;

import android.content.SharedPreferences;

/**
 * The WebDAV server an account stored: its URL, user name and password under one key of the
 * account's preferences.
 */
public final class WebDavCredentials {
    public final SharedPreferences preferences;
    public final AccountKey key;

    public WebDavCredentials(SharedPreferences preferences, AccountKey key) {
        this.preferences = preferences;
        this.key = key;
    }

    /** The stored server URL; null when none is stored. */
    public String load() {
        return preferences.getString(key.name() + ".url", null);
    }

    public String user() {
        return preferences.getString(key.name() + ".user", "");
    }

    public String password() {
        return preferences.getString(key.name() + ".password", "");
    }

    public void save(String url, String user, String password) {
        preferences.edit().putString(key.name() + ".url", url).putString(key.name() + ".user", user)
                .putString(key.name() + ".password", password).apply();
    }
}
