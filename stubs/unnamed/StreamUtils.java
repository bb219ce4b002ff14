// Stands in for kotlin.io.CloseableKt under a made-up name: closeFinally, which `use` compiles to.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closing of streams as `use` does it. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes closeable; a failure to close is added to cause as suppressed, or thrown when cause is null. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
