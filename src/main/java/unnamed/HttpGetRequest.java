package unnamed;

import java.util.Map;

/** A request without a body: its URL and the headers sent with it. */
public final class HttpGetRequest {
    public final String url;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
