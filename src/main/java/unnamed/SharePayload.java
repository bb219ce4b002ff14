package unnamed;

import android.net.Uri;

/** One file to share: its content URI and MIME type. */
public final class SharePayload {
    public final Uri uri;
    public final String mimeType;

    public SharePayload(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
