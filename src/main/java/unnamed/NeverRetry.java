package unnamed;

public final class NeverRetry extends ErrorFilterBase {
    public NeverRetry(RetryPolicy retryPolicy) {
        super(retryPolicy);
    }

    /**
     * Declines every Throwable, so this filter never treats a failure as handled.
     */
    @Override
    public final boolean handlesFailure(Throwable th) {
        return false;
    }
}
