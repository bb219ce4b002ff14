// Stands in for okhttp3.Headers under a made-up name, as a request's headers are read.
package unnamed;

/** The headers of a request. */
public final class ResponseHeaders {
    public final okhttp3.Headers headers;

    public ResponseHeaders(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** The last value of the named header, or null. */
    public String get(String name) {
        return headers.get(name);
    }
}
