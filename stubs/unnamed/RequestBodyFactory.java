// Stands in for okhttp3.RequestBody.create(String, MediaType).
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Makes a request body of a text. */
public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static RequestBody create(String text, MediaType contentType) {
        return RequestBody.create(text, contentType);
    }
}
