package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

/** Fixed values of the reference-server client, and the sign-in addresses built from them. */
public final class ClientConstants {
    /** The app's OAuth client id, sent with the authorization request. */
    public static final String VALUE = "bradania-android";

    /** Where the server sends the browser back with the code; AccountStore sends it with its grants. */
    public static final String REDIRECT_URI = "http://localhost:8765/oauth/callback";

    private ClientConstants() {
    }

    /** The authorization page the sign-in web view starts at, asking for a code for REDIRECT_URI. */
    public static String startUrl() {
        return Uri.parse(trimmed(AppSettings.referenceServerUrl()) + "/oauth/authorize").buildUpon()
                .appendQueryParameter("response_type", "code").appendQueryParameter("client_id", VALUE)
                .appendQueryParameter("redirect_uri", REDIRECT_URI).appendQueryParameter("scope", "all").build()
                .toString();
    }

    /** The consent page's address: the stored reference server's authorization page, or the named one. */
    public static String consentUrl() {
        String stored = storedServer();
        return stored == null ? "https://api.library.example/oauth/authorize" : trimmed(stored) + "/oauth/authorize";
    }

    /** The host of the reference site's sign-in pages: the stored reference server's, or the named one. */
    public static String webHost() {
        String stored = storedServer();
        String host = stored == null ? null : Uri.parse(stored).getHost();
        return host == null ? "www.library.example" : host;
    }

    private static String storedServer() {
        SharedPreferences prefs = AppSettings.prefs;
        return prefs == null ? null : prefs.getString("referenceServerUrl", null);
    }

    private static String trimmed(String url) {
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
