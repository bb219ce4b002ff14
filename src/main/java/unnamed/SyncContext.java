package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * One sync pass shared by its runner and its finisher: the runner completes done when the store
 * has synced (keeping the failure, if any), and the finisher waits for done.
 */
public final class SyncContext {
    public final CompletableJob done = JobKt.Job(null);
    public volatile Throwable failure;
}
