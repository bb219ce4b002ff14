package unnamed;

/** Fetching stopped on an error that another attempt would not mend. */
public final class FetchFailed {
    public final Throwable error;

    public FetchFailed(Throwable error) {
        this.error = error;
    }
}
