// Stands in for okhttp3.RequestBody.create(byte[], MediaType) under a made-up name.
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Request bodies as the code makes them. */
public final class RequestBodies {
    private RequestBodies() {
    }

    /** A body of the first byteCount bytes of content. */
    public static RequestBody create(int byteCount, MediaType type, byte[] content) {
        return RequestBody.create(content, type, 0, byteCount);
    }
}
