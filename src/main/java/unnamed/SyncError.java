package unnamed;

/** Why a sync failed, as Sync.failed reports it: the kind of error and the HTTP status if any. */
public final class SyncError {
    /** The kind of error, sent as "reason". */
    public final ErrorKind reason;
    /** The status the server answered with; null when none was received. */
    public final SyncHttpStatus status;

    public SyncError(ErrorKind reason, SyncHttpStatus status) {
        this.reason = reason;
        this.status = status;
    }
}
