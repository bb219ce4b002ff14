package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A file of annotation bytes and the open handles that are told when it changes. */
public final class SourceHolder {
    public final Codec codec;
    private final CopyOnWriteArrayList<ArchiveHandle> listeners = new CopyOnWriteArrayList<>();

    public SourceHolder(Codec codec) {
        this.codec = codec;
    }

    /** The open handles of the file, in the order they were added. */
    public List<ArchiveHandle> getListeners() {
        return this.listeners;
    }
}
