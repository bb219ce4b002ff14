package unnamed;

/** How often and how patiently one folder's memberships are requested. */
public final class FetchPolicy {
    /** Two attempts per folder, a second apart. */
    public static final FetchPolicy DEFAULT = new FetchPolicy(2, 1_000L);

    /** Attempts per folder before the fetch counts as interrupted. */
    public final int maxAttempts;
    /** Wait between attempts. */
    public final long retryDelayMs;

    public FetchPolicy(int maxAttempts, long retryDelayMs) {
        this.maxAttempts = maxAttempts;
        this.retryDelayMs = retryDelayMs;
    }
}
