package unnamed;

import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * When the library sync tries again: which errors are worth another attempt, and how long to wait
 * before a new sync after consecutive interrupted ones.
 */
public final class SyncRetryPolicy {
    /**
     * Delay before the retry after the first, second and third interruption in a row. Past the
     * end of the list no retry is scheduled.
     */
    public final List<Long> delaysMs = Collections.unmodifiableList(Arrays.asList(30_000L, 120_000L, 600_000L));

    /** Whether a failed request may succeed when sent again: the server was unreachable or timed out. */
    public boolean isRetryable(Throwable error) {
        if (NetworkError.from(error).isUnreachable()) {
            return true;
        }
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof InterruptedIOException) {
                return true;
            }
        }
        return false;
    }
}
