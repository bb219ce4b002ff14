// Stand-in for the Play Billing library's logging helper under a made-up name: warn hands on to
// android.util.Log.w.
package unnamed;

/** Billing log lines. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
