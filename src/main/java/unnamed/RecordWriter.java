package unnamed;

/** Writes whole records into one locked file. */
public final class RecordWriter {
    public final LockedFile target;

    public RecordWriter(LockedFile target) {
        this.target = target;
    }
}
