// Stand-in for WorkManager's androidx.work.impl.WorkerStoppedException, which the served
// work-runtime (2.9.1) does not have yet: the cancellation that ends a worker's run when the worker
// is stopped.
package androidx.work.impl;

import java.util.concurrent.CancellationException;

/** Ends the run of a stopped worker; reason is the stop reason, as WorkInfo names them. */
public final class WorkerStoppedException extends CancellationException {
    public final int reason;

    public WorkerStoppedException(int reason) {
        this.reason = reason;
    }
}
