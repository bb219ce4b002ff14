package unnamed;

import com.bradania.mendeley.mendeley.MendeleyApiException;
import com.bradania.mendeley.mendeley.MendeleyStorageException;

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

    /** The failure a sync got from error: its kind, and the status class ("5xx") of a server answer. */
    public static SyncError from(Throwable error) {
        Integer code = null;
        if (error instanceof MendeleyApiException) {
            code = ((MendeleyApiException) error).statusCode;
        } else if (error instanceof MendeleyStorageException) {
            code = ((MendeleyStorageException) error).statusCode;
        }
        SyncHttpStatus status = code != null ? new SyncHttpStatus((code / 100) + "xx") : null;
        return new SyncError(Analytics.classifyError(error), status);
    }
}
