// Stands in for kotlinx.coroutines.Job under a made-up name: cancel hands on to the real job.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A running job that can be cancelled with a cause. */
public final class CancellableJob {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
