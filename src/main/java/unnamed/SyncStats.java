package unnamed;

/** Counts of a finished sync, as analytics reports them. */
public final class SyncStats {
    public final int pulled;
    public final int pushed;
    public final int conflicts;
    public final int pending;

    public SyncStats(int pulled, int pushed, int conflicts, int pending) {
        this.pulled = pulled;
        this.pushed = pushed;
        this.conflicts = conflicts;
        this.pending = pending;
    }
}
