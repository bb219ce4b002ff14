package unnamed;

/** Per-account limits on automatic folder syncs. */
public final class SyncThrottle {
    /** Earliest time (epoch ms) an automatic folder sync may start; null when not limited. */
    public Long nextAllowedAt;
    /** Interrupted syncs in a row; picks the retry delay. */
    public int failureCount;
}
