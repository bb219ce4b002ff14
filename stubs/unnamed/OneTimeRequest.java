// Stands in for androidx.work.OneTimeWorkRequest, a final class, by wrapping the real request that
// WorkScheduler hands to WorkManager.
package unnamed;

import androidx.work.OneTimeWorkRequest;

/** A request to run a worker once, as OneTimeRequestBuilder makes it. */
public final class OneTimeRequest {
    /** The real request. */
    public final OneTimeWorkRequest request;

    public OneTimeRequest(OneTimeWorkRequest request) {
        this.request = request;
    }
}
