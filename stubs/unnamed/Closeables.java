// Stands in for kotlin.io.CloseableKt under a made-up name: closeFinally of use { }.
package unnamed;

import java.io.Closeable;

/** Closing after a block. */
public final class Closeables {
    private Closeables() {
    }

    /** Closes closeable; a failure to close is added to cause when there is one. */
    public static void closeFinally(Object closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            ((Closeable) closeable).close();
            return;
        }
        try {
            ((Closeable) closeable).close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
