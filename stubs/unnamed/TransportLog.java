// Stands in for datatransport's Logging, which logs under "TRuntime." and the tag.
package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;

/** The datatransport log. */
public final class TransportLog {
    private TransportLog() {
    }

    /** Logs message, formatted with arg, at debug level. */
    public static void debug(Object arg, String tag, String message) {
        Logging.d(tag, message, arg);
    }

    /** Logs message and error at error level. */
    public static void error(String tag, String message, Throwable error) {
        Logging.e(tag, message, error);
    }
}
