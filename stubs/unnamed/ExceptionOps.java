// Stands in for kotlin.ExceptionsKt under a made-up name.
package unnamed;

import kotlin.ExceptionsKt;

/** Kotlin's exception functions as the code calls them. */
public final class ExceptionOps {
    private ExceptionOps() {
    }

    /** Attaches suppressed to cause as a suppressed exception. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
