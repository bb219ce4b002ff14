// Stands in for okhttp3.Request built from its builder (the code calls new Request(builder)).
package unnamed;

import okhttp3.Request;

/** The request a RequestBuilder describes. */
public final class RequestWrapper {
    public final Request request;

    public RequestWrapper(RequestBuilder builder) {
        this.request = builder.builder.build();
    }

    /** A builder holding this request's URL, method, body, headers and tags. */
    public RequestBuilder newBuilder() {
        return new RequestBuilder(request.newBuilder());
    }
}
