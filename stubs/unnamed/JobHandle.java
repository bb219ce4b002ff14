// Stands in for kotlinx.coroutines.Job under a made-up name: it wraps the real job.
package unnamed;

import kotlinx.coroutines.Job;

/** A coroutine's job. */
public final class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public boolean isActive() {
        return job.isActive();
    }
}
