// Stands in for Play Billing's internal logger under a made-up name; hands on to android.util.Log.
package unnamed;

import android.util.Log;

/** Error logging with a tag. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
