package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One open view of an annotation file: its pending transforms, the bytes it saw last, and a
 * revision that counts the changes it was told of.
 */
public final class ArchiveHandle {
    public final ChunkState chunkState = new ChunkState();
    public volatile int revision;
    /** The bytes of the file as this handle saw them last; null before the first change. */
    public volatile byte[] lastBytes;
    private boolean prepared;

    /** Readies the handle for a write: the first call counts as the first revision. */
    public synchronized void prepare() {
        if (!this.prepared) {
            this.prepared = true;
            this.revision++;
        }
    }

    /** Takes note of a change of the file: the new bytes are kept and the revision moves on. */
    public synchronized void onSourceChanged(Function1 onError, byte[] oldBytes, byte[] newBytes) {
        this.lastBytes = newBytes;
        this.revision++;
    }
}
