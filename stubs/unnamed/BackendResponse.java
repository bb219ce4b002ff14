// Stands in for datatransport's BackendResponse with its Status enum unboxed to an int: the
// served Status ordinal plus one (1 OK, 2 TRANSIENT_ERROR, 3 FATAL_ERROR, 4 INVALID_PAYLOAD).
package unnamed;

/** What the backend answered to one batch. */
public final class BackendResponse {
    /** The served response this one stands for. */
    public final com.google.android.datatransport.runtime.backends.BackendResponse response;

    /** nextRequestMillis counts only for status 1. */
    public BackendResponse(long nextRequestMillis, int status) {
        switch (status) {
            case 1:
                response = com.google.android.datatransport.runtime.backends.BackendResponse.ok(nextRequestMillis);
                break;
            case 2:
                response = com.google.android.datatransport.runtime.backends.BackendResponse.transientError();
                break;
            case 3:
                response = com.google.android.datatransport.runtime.backends.BackendResponse.fatalError();
                break;
            case 4:
                response = com.google.android.datatransport.runtime.backends.BackendResponse.invalidPayload();
                break;
            default:
                throw new IllegalArgumentException("no backend status " + status);
        }
    }

    /** The status, 1 to 4. */
    public int getStatus() {
        return response.getStatus().ordinal() + 1;
    }

    /** How long the server asks to wait before the next request; -1 unless status is 1. */
    public long getNextRequestMillis() {
        return response.getNextRequestWaitMillis();
    }
}
