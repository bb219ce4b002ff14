// Stands in for androidx.work's internal TaskExecutor under a made-up name.
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** WorkManager's task executor, as the app's WorkManager copy names it. */
public interface WorkTaskExecutor extends TaskExecutor {
}
