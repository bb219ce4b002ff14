// Stands in for WorkManager's androidx.work.impl.model.WorkSpec under its minified name.
package unnamed;

import androidx.arch.core.util.Function;
import androidx.work.impl.model.WorkSpec;

/** WorkSpec's statics as the code reads them. */
public final class fl7 {
    /** WORK_INFO_MAPPER: maps a list of WorkInfoPojo to the WorkInfo list that callers get. */
    public static final Function A = WorkSpec.WORK_INFO_MAPPER;

    private fl7() {
    }
}
