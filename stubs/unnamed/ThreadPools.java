// Stands in for a library's shared background pool under a made-up name; hands on to
// Dispatchers.IO's executor.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The shared pool for background work. */
public final class ThreadPools {
    private static final Scheduler SHARED = new Scheduler(ExecutorsKt.asExecutor(Dispatchers.getIO()));

    private ThreadPools() {
    }

    public static Scheduler get() {
        return SHARED;
    }
}
