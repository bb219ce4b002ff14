package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One open view of an annotation file: its pending transforms, the bytes it saw last, and a
 * revision that counts the changes it was told of.
 */
public final class ArchiveHandle {
    /** The store whose file this handle is open on. */
    public final ArchiveStore owner;
    /** The file's bytes when the handle was opened. */
    public final byte[] bytes;
    public final ChunkState chunkState = new ChunkState();
    public volatile int revision;
    /** The bytes of the file as this handle saw them last; null before the first change. */
    public volatile byte[] lastBytes;
    private boolean prepared;

    public ArchiveHandle(ArchiveStore owner, byte[] bytes) {
        this.owner = owner;
        this.bytes = bytes;
    }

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

    /** Stops the handle being told of the file's changes. */
    public void close() {
        owner.getSource().getListeners().remove(this);
    }
}
