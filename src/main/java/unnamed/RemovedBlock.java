package unnamed;

/** A block key of a snapshot that the reading view no longer has. */
public final class RemovedBlock {
    public final long key;

    public RemovedBlock(long key) {
        this.key = key;
    }
}
