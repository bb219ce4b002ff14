// Stands in for androidx.tracing's TraceApi29Impl under a made-up name: the async trace calls that
// the platform makes public from API 29.
package unnamed;

import android.os.Trace;

/** Async trace sections on API 29 and later. */
public final class TraceApi29 {
    private TraceApi29() {
    }

    /** Ends the async section name that began with cookie. */
    public static void endAsyncSection(int cookie, String name) {
        Trace.endAsyncSection(name, cookie);
    }
}
