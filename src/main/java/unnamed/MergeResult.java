package unnamed;

/** The bytes that a handle's pending transforms produced, and the handle's revision then. */
public final class MergeResult {
    public final byte[] bytes;
    public final int revision;

    public MergeResult(byte[] bytes, int revision) {
        this.bytes = bytes;
        this.revision = revision;
    }
}
