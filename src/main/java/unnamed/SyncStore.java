package unnamed;

/** Where a sync pass fetches and writes what changed; sync runs one whole pass. */
public interface SyncStore {
    void sync(SyncOptions options) throws Exception;
}
