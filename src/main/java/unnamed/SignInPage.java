package unnamed;

import android.net.Uri;

/** The kind of page of the web sign-in; tag is sent as "page" with Auth.failed. */
public enum SignInPage {
    /** The server's sign-in form. */
    LOGIN("login"),
    /** The page that asks to grant the app access. */
    CONSENT("consent"),
    /** Any other page, such as a publisher's sign-in. */
    OTHER("other");

    public final String tag;

    SignInPage(String tag) {
        this.tag = tag;
    }

    /** The kind of the page at url: the authorization path is CONSENT, a sign-in path LOGIN. */
    public static SignInPage of(Uri url) {
        String path = url.getPath() == null ? "" : url.getPath();
        if (path.endsWith("/oauth/authorize")) {
            return CONSENT;
        }
        return path.contains("login") || path.contains("sign") ? LOGIN : OTHER;
    }
}
