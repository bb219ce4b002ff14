// Stands in for kotlinx.coroutines.JobKt under a made-up name: the job of a coroutine context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** Finding a context's job. */
public final class JobLookup {
    private JobLookup() {
    }

    /** The job of context, null when it has none. */
    public static JobHandle jobOf(CoroutineContext context) {
        Job job = context != null ? context.get(Job.Key) : null;
        return job != null ? new JobHandle(job) : null;
    }
}
