/*
 * Holds the work database and task executor that progress updates use. LOG_TAG is a prefixed
 * logging tag shared by all instances.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public static final String LOG_TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase database;
    public final WorkTaskExecutor taskExecutor;

    public ProgressUpdater(WorkDatabase workDatabase, WorkTaskExecutor workTaskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = workTaskExecutor;
    }
}
