// Stands in for okhttp3.internal.Util.checkDuration under a made-up name; it hands on to it.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** Checks of timeouts as OkHttp takes them. */
public final class TimeoutUtils {
    private TimeoutUtils() {
    }

    /** The duration in milliseconds; IllegalArgumentException when negative or too large. */
    public static int checkDuration(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
