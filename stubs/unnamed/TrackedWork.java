// Stands in for WorkManager's WorkSpec under a made-up name: a wrapper of the spec of the work a
// runner runs.
package unnamed;

import androidx.work.impl.model.WorkSpec;

/** The work a runner runs. */
public final class TrackedWork {
    /** The work's id. */
    public final String id;

    public TrackedWork(WorkSpec spec) {
        this.id = spec.id;
    }
}
