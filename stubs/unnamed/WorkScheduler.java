// Stands in for androidx.work.WorkManager, under a made-up name: the scheduler of background
// work. It wraps the real WorkManager of the context and hands each call on to it.
package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkManager;

/** Queues background work with WorkManager. */
public final class WorkScheduler {
    private final WorkManager manager;

    private WorkScheduler(WorkManager manager) {
        this.manager = manager;
    }

    /** The scheduler of the application that context belongs to. */
    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /**
     * Queues request under name (WorkManager.enqueueUniqueWork). policy decides what happens when
     * work under that name is already pending: KEEP leaves the pending work and drops this request.
     */
    public Operation enqueueUnique(String name, ExistingWorkPolicy policy, OneTimeRequest request) {
        return this.manager.enqueueUniqueWork(name, policy, request.request);
    }
}
