// Stands in for kotlinx.coroutines' SupervisorJob() under a made-up name.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Makes jobs. */
public final class JobFactory {
    private JobFactory() {
    }

    /** A job whose children fail alone (SupervisorJob()). */
    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob(null);
    }
}
