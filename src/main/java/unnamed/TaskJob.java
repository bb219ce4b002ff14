package unnamed;

/**
 * A job that can be cancelled with a cause, awaited, and queried for failure.
 */
public interface TaskJob {
    public static final Defaults2 DEFAULT = Defaults2.INSTANCE;

    void cancel(Throwable th);

    Throwable getFailure();

    Object await(int i, ContinuationBase continuationBase);

    DataSource getDispatcher();

    boolean isCancelled();
}
