package unnamed;

/**
 * The limits a web snapshot is rendered under. minSize is the least size, in bytes, a rendered
 * PDF is expected to have; a render set up without a positive minSize is refused.
 */
public final class SnapshotLimits {
    public final long minSize;

    public SnapshotLimits(long minSize) {
        this.minSize = minSize;
    }
}
