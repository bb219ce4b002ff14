package unnamed;

/** How many items one sync pulled, pushed, found in conflict and left pending. */
public final class SyncCounts {
    public final int pulled;
    public final int pushed;
    public final int conflicts;
    public final int pending;

    public SyncCounts(int pulled, int pushed, int conflicts, int pending) {
        this.pulled = pulled;
        this.pushed = pushed;
        this.conflicts = conflicts;
        this.pending = pending;
    }
}
