package unnamed;

/** The progress of a running batch job: papers done out of total. */
public final class ImportStatus {
    public final int done;
    public final int total;

    public ImportStatus(int done, int total) {
        this.done = done;
        this.total = total;
    }
}
