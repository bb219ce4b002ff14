package unnamed;

import android.net.Uri;

/** A document another app handed to this one, waiting to be imported. */
public final class IncomingRequest {
    public final Uri uri;

    public IncomingRequest(Uri uri) {
        this.uri = uri;
    }
}
