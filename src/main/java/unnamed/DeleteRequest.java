package unnamed;

import android.net.Uri;

/**
 * Asks for uri, and everything under it when it is a directory, to be deleted from backend.
 */
public final class DeleteRequest {
    public final UriStorage backend;
    public final Uri uri;

    public DeleteRequest(UriStorage backend, Uri uri) {
        this.backend = backend;
        this.uri = uri;
    }
}
