package unnamed;

import kotlinx.coroutines.DispatchException;

/** Failures that a coroutine dispatcher wraps; its DispatchException is visible from Java only. */
public final class DispatchFailures {
    private DispatchFailures() {
    }

    /** The failure that a DispatchException carries, or error itself. */
    public static Throwable unwrap(Throwable error) {
        return error instanceof DispatchException ? error.getCause() : error;
    }
}
