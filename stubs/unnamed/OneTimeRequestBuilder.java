// Stands in for androidx.work.OneTimeWorkRequest.Builder, a final class, by wrapping the real
// builder; build gives the request wrapped as a OneTimeRequest.
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

/** Builds a one-time work request for a worker class. */
public final class OneTimeRequestBuilder {
    private final OneTimeWorkRequest.Builder builder;

    /**
     * kind says which request to make. 0, the only kind the code asks for, is a plain request
     * without constraints, input data or delay.
     */
    public OneTimeRequestBuilder(Class<? extends ListenableWorker> workerClass, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("no one-time request of kind " + kind);
        }
        this.builder = new OneTimeWorkRequest.Builder(workerClass);
    }

    /** The request, ready to enqueue. */
    public OneTimeRequest build() {
        return new OneTimeRequest(builder.build());
    }
}
