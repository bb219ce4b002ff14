// Stands in for a shared thread pool under a made-up name: wraps a real Executor.
package unnamed;

import java.util.concurrent.Executor;

/** A pool that work is handed to. */
public final class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }
}
