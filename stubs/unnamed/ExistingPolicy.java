// Stands in for androidx.work.ExistingWorkPolicy: its constants as the code reads them, each the
// real enum value.
package unnamed;

import androidx.work.ExistingWorkPolicy;

/** What WorkScheduler does when work of the same unique name is already pending. */
public final class ExistingPolicy {
    /** Keeps the pending work and drops the new request. */
    public static final ExistingWorkPolicy KEEP = ExistingWorkPolicy.KEEP;

    private ExistingPolicy() {
    }
}
