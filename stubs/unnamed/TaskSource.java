// Stand-in for a Play services task (com.google.android.gms.tasks.Task) under a made-up name: the
// task whose result a ChainedTask continues from.
package unnamed;

import com.google.android.gms.tasks.Task;

/** A task to continue from. */
public final class TaskSource {
    public final Task<Object> task;

    public TaskSource(Task<Object> task) {
        this.task = task;
    }
}
