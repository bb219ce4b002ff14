package unnamed;

/** Where the local copy of a library entry lies: its source, file path and size in bytes. */
public final class StoreMetadata {
    public final String source;
    public final String path;
    public final long size;

    public StoreMetadata(String source, String path, long size) {
        this.source = source;
        this.path = path;
        this.size = size;
    }
}
