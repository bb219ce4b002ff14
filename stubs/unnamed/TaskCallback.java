// Stand-in for a Play services completion listener under a made-up name (kind 0): it runs the
// function on the finished source's result and ends the chained task with what it gives.
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/** Continues a ChainedTask. */
public final class TaskCallback {
    public final ChainedTask task;
    public final TaskFunction function;
    public final Executor executor;
    public final int kind;

    public TaskCallback(ChainedTask task, TaskFunction function, Executor executor, int kind) {
        this.task = task;
        this.function = function;
        this.executor = executor;
        this.kind = kind;
    }

    /** Called with the finished source task. */
    public void onComplete(Task<Object> finished) {
        if (!finished.isSuccessful() && task.passFailures) {
            Exception error = finished.getException();
            task.completion.setException(error != null ? error : new IllegalStateException("task cancelled"));
            return;
        }
        try {
            task.completion.setResult(function.apply(finished.isSuccessful() ? finished.getResult() : null));
        } catch (Exception e) {
            task.completion.setException(e);
        }
    }
}
