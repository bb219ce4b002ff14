/*
 * Job attached to the given parent job, whose children's failures do not cancel it.
 */
package unnamed;

public final class NeverRetry extends kotlinx.coroutines.JobImpl {
    public NeverRetry(kotlinx.coroutines.Job retryPolicy) {
        super(retryPolicy);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
