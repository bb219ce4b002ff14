// Stands in for kotlin.io.CloseableKt.closeFinally under a made-up name.
package unnamed;

import java.io.Closeable;

/** Closing as Kotlin's use does it. */
public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** Closes closeable; a failure while closing is added to cause as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
