package unnamed;

/** Progress of a running library sync, shown under the list header. */
public final class SyncProgress {
    /** A line under the phase, such as the item being synced; null for none. */
    public final String detail;
    /** String resource naming the phase. */
    public final int phaseRes;
    public final int done;
    public final int total;

    public SyncProgress(String detail, int phaseRes, int done, int total) {
        this.detail = detail;
        this.phaseRes = phaseRes;
        this.done = done;
        this.total = total;
    }
}
