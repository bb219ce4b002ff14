package unnamed;

/** The catalog a book syncs to and the account that owns it. */
public final class SyncCredentials {
    public final String catalogId;
    public final String ownerId;

    public SyncCredentials(String catalogId, String ownerId) {
        this.catalogId = catalogId;
        this.ownerId = ownerId;
    }
}
