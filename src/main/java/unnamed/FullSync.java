package unnamed;

/** Fetch the documents and folders, then every folder's memberships. */
public final class FullSync implements SyncPlan {
    /** Fetch only changes since this time; null fetches everything. */
    public final String cursor;

    public FullSync(String cursor) {
        this.cursor = cursor;
    }
}
