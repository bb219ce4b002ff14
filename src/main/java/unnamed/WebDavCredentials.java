package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The WebDAV server an account stored: its scheme, URL and user name in the account's "webdav"
 * preferences, its password through AccountPrefs under the account key.
 */
public final class WebDavCredentials {
    public final SharedPreferences preferences;
    public final AccountKey key;

    public WebDavCredentials(SharedPreferences preferences, AccountKey key) {
        this.preferences = preferences;
        this.key = key;
    }

    /** The WebDAV server stored for accountId, in that account's "webdav" preferences. */
    public static WebDavCredentials of(Context context, String accountId) {
        return new WebDavCredentials(context.getApplicationContext()
                .getSharedPreferences(Accounts.scopedName("webdav", accountId), 0), new AccountKey(accountId, 3));
    }

    /** The stored server URL (without its scheme, as WebDavSetupAction saves it); null when none is stored. */
    public String load() {
        return preferences.getString("url", null);
    }

    public String user() {
        return preferences.getString("username", "");
    }

    public String password() {
        String password = savedPassword();
        return password == null ? "" : password;
    }

    /** The password WebDavSetupAction saved through AccountPrefs under the account key; null for none. */
    public String savedPassword() {
        String stored = AccountPrefs.prefs == null ? null : AccountPrefs.prefs.getString(key.name(), null);
        return stored == null ? null : SecretCodec.decode(stored);
    }

    /** The stored server, with its stored scheme (https unless "http"); null when none is stored or it does not parse. */
    public ServerUrl currentServer() {
        String url = load();
        if (url == null) {
            return null;
        }
        WebDavScheme scheme = "http".equals(preferences.getString("scheme", null)) ? WebDavScheme.HTTP : WebDavScheme.HTTPS;
        UrlParseResult result = UrlParser.parse(scheme, url);
        return result instanceof ValidUrl ? ((ValidUrl) result).server : null;
    }
}
