// Stands in for androidx.tracing.Trace under a made-up name: the members of its reflective fallback
// below API 29, which the library keeps private.
package unnamed;

import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Method;

/** What trace calls need before API 29, where the platform's async trace calls are hidden. */
public final class TraceHelper {
    /** The longest section name the platform takes. */
    private static final int MAX_LABEL_LENGTH = 127;

    /** Trace.asyncTraceEnd, looked up on first use. */
    public static Method asyncTraceEnd;

    /** The platform's TRACE_TAG_APP, read reflectively since it is hidden; 0 when that fails. */
    public static long traceTag = appTag();

    private TraceHelper() {
    }

    /** name cut to the longest section name the platform takes. */
    public static String truncate(String name) {
        return name.length() <= MAX_LABEL_LENGTH ? name : name.substring(0, MAX_LABEL_LENGTH);
    }

    /** Logs that the hidden trace method method could not be called. */
    public static void logFailure(Exception exception, String method) {
        Log.v("Trace", "Unable to call " + method + " via reflection", exception);
    }

    private static long appTag() {
        try {
            return Trace.class.getField("TRACE_TAG_APP").getLong(null);
        } catch (Exception exception) {
            logFailure(exception, "TRACE_TAG_APP");
            return 0L;
        }
    }
}
