package unnamed;

/** An entry of a BlobStore, kept as the file named by its key. */
public final class BlobEntry {
    public final String key;

    public BlobEntry(String key) {
        this.key = key;
    }

    public String fileName() {
        return key;
    }
}
