package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

/** Loads the system WebView ahead of its first use, so the first page opens without that wait. */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    /** Loads the WebView provider and returns its default user agent. */
    public static String initialize(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
