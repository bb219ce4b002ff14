// Stand-in for the Play Billing library's (and shaded MDD's) logging helper under a made-up name:
// warn hands on to android.util.Log.w.
package unnamed;

/** Billing log lines. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** A warning with the failure that caused it. */
    public static void warn(Throwable failure, String message) {
        android.util.Log.w("LogHelper", message, failure);
    }
}
