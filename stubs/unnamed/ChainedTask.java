// Stand-in for a continued Play services task under a made-up name: when its source task finishes,
// its callback runs, and its own task (a TaskCompletionSource's) ends with that callback's outcome.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A task that continues from source. */
public final class ChainedTask {
    public final TaskSource source;
    /** Whether a failed source is passed on as it is instead of being given to the callback. */
    public final boolean passFailures;
    public TaskCallback callback;
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    public ChainedTask(TaskSource source, boolean passFailures) {
        this.source = source;
        this.passFailures = passFailures;
    }

    /** Runs callback once the source task finishes. */
    public void start() {
        source.task.addOnCompleteListener(callback.executor, callback::onComplete);
    }

    /** This task as a served Task. */
    public Task<Object> task() {
        return completion.getTask();
    }
}
