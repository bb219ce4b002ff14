// Stands in for okhttp3.Request.Builder under a made-up name; each call hands on to the real builder.
package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Collects a request's URL, method and headers. */
public final class RequestBuilder {
    public final Request.Builder builder;
    /** The URL the request goes to, when it is given as an app URL. */
    public HttpUrl owner;

    /** The mask marks the defaulted constructor arguments, which are all empty here. */
    public RequestBuilder(int mask) {
        this.builder = new Request.Builder();
    }

    /** A builder that starts from an existing request's builder. */
    RequestBuilder(Request.Builder builder) {
        this.builder = builder;
    }

    /** Sets the URL; ws: and wss: become http: and https:, as OkHttp does. */
    public RequestBuilder normalizeUrl(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestBuilder setMethod(String method, RequestBody body) {
        builder.method(method, body);
        return this;
    }

    /** Attaches tag to the request under type, where interceptors find it (Request.Builder.tag). */
    public <T> RequestBuilder putTypedValue(Class<? super T> type, T tag) {
        builder.tag(type, tag);
        return this;
    }
}
