package unnamed;

import android.net.Uri;

/** The addresses of the web sign-in against the reference server the settings name. */
public final class WebSignIn {
    /** Where the server sends the browser back with the code; AccountStore.authorize sends it too. */
    public static final String REDIRECT_URI = "http://localhost:8765/oauth/callback";

    private WebSignIn() {
    }

    /** The authorization page that asks for a code for REDIRECT_URI. */
    public static String authorizeUrl() {
        String base = AppSettings.referenceServerUrl();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return Uri.parse(base + "/oauth/authorize").buildUpon().appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", REDIRECT_URI).appendQueryParameter("scope", "all").build()
                .toString();
    }
}
