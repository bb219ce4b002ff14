// Stands in for WorkManager's WorkerWrapper under a made-up name: the runner of one worker.
package unnamed;

import androidx.work.WorkInfo;

import java.util.concurrent.atomic.AtomicInteger;

/** Runs one worker and keeps the reason it was stopped with. */
public final class WorkRunner {
    /** The worker's stop reason; WorkInfo.STOP_REASON_NOT_STOPPED (-256) while it is not stopped. */
    public final AtomicInteger stopReason = new AtomicInteger(WorkInfo.STOP_REASON_NOT_STOPPED);
}
