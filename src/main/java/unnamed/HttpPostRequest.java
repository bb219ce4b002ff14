package unnamed;

import java.util.Map;

/** A request with its method; a POST sends body (null for none) as JSON. */
public final class HttpPostRequest {
    public final String url;
    public final Map<String, String> headers;
    public final String method;
    public final String body;

    public HttpPostRequest(String url, Map<String, String> headers, String method, String body) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
    }
}
