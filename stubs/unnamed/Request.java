// Stands in for okhttp3.Request under a made-up name, with the parts the WebDAV code reads as
// fields; it wraps the real request, which is final.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An HTTP request: URL, method, headers, body and tags. */
public final class Request {
    public final okhttp3.Request request;
    public final HttpUrl url;
    public final String method;
    public final ResponseHeaders headers;
    /** The request's tags by their class; only NoRedirectTag is looked up. */
    public final Map<Object, Object> tags = new HashMap<>();

    /** The request that builder describes. */
    public Request(RequestBuilder builder) {
        this(builder.builder.url(builder.owner.url).build());
    }

    public Request(okhttp3.Request request) {
        this.request = request;
        this.url = new HttpUrl(request.url());
        this.method = request.method();
        this.headers = new ResponseHeaders(request.headers());
        Object noRedirect = request.tag(NoRedirectTag.class);
        if (noRedirect != null) {
            tags.put(NoRedirectTag.class, noRedirect);
        }
    }

    /** A builder holding this request's URL, method, body, headers and tags. */
    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(request.newBuilder());
        builder.owner = url;
        return builder;
    }
}
