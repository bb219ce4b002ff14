// Stands in for okhttp3.Request built from its builder (the code calls new OutgoingRequest(builder)
// and reads headers as a field); it wraps the real request.
package unnamed;

import okhttp3.Headers;
import okhttp3.Request;

/** An HTTP request about to be sent. */
public final class OutgoingRequest {
    public final Request request;
    public final Headers headers;

    public OutgoingRequest(OutgoingRequestBuilder builder) {
        this.request = builder.builder.headers(((Headers.Builder) builder.headers).build()).build();
        this.headers = request.headers();
    }

    public OutgoingRequest(Request request) {
        this.request = request;
        this.headers = request.headers();
    }

    /** A builder holding this request's parts. */
    public OutgoingRequestBuilder newBuilder() {
        return new OutgoingRequestBuilder(request);
    }
}
