package unnamed;

/** The HTTP status class a failed sync got, sent as "status" of Sync.failed. */
public final class SyncHttpStatus {
    /** The text sent as "status". */
    public final String value;

    public SyncHttpStatus(String value) {
        this.value = value;
    }
}
