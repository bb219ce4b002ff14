// Stands in for okhttp3.internal.Util under its minified name: OkHttp's checks of a timeout.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/** OkHttp's internal helpers, each handing on to the served library. */
public final class wm7 {
    private wm7() {
    }

    /**
     * A timeout in milliseconds as a builder keeps it; 0 means none. Throws for a negative value,
     * or a nonzero one that is too large or rounds to 0 ms.
     */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
