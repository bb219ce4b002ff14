// Stands in for kotlinx.coroutines.ExceptionsKt.CancellationException(message, cause) under a
// made-up name.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;

/** Cancellation exceptions with a cause. */
public final class CancellationErrors {
    private CancellationErrors() {
    }

    public static CancellationException create(String message, Throwable cause) {
        return ExceptionsKt.CancellationException(message, cause);
    }
}
