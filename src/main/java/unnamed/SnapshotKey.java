package unnamed;

/** What a web snapshot is saved under; SuspendTask 1 names the snapshot's cache folder after key. */
public final class SnapshotKey {
    /** The snapshot's key, such as the page's address. */
    public final String key;

    public SnapshotKey(String key) {
        this.key = key;
    }
}
