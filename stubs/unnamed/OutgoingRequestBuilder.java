// Stands in for okhttp3.Request.Builder with its header list as a field (OkHttp keeps it internal).
package unnamed;

import okhttp3.Request;

/** Builds an outgoing request; headers is an okhttp3.Headers.Builder. */
public final class OutgoingRequestBuilder {
    public final Request.Builder builder;
    public Object headers;

    public OutgoingRequestBuilder(Request request) {
        this.builder = request.newBuilder();
        this.headers = request.headers().newBuilder();
    }

    /** Sets name to value, replacing any header of that name. */
    public OutgoingRequestBuilder header(String name, String value) {
        ((okhttp3.Headers.Builder) headers).set(name, value);
        return this;
    }
}
