// Stand-in for okhttp3.Response as the app reads it: status code, headers and a body that is
// never null. Wraps the real response and closes it.
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/** An answer from the server; the caller owns it and must close it. */
public final class HttpResponse implements Closeable {
    /** The HTTP status code. */
    public final int code;
    /** The same status code, under the name some callers read. */
    public final int statusCode;
    /** The response headers. */
    @NotNull
    public final Headers headers;
    /** The response body; an empty one when the server sent none. */
    @NotNull
    public final ResponseBody body;

    /** The request that was sent last, after redirects and authentication. */
    public final Request request;

    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.request = new Request(response.request());
        this.code = response.code();
        this.statusCode = response.code();
        this.headers = response.headers();
        ResponseBody sent = response.body();
        this.body = sent != null ? sent : ResponseBody.Companion.create(new byte[0], null);
    }

    /** True for a 2xx status. */
    public boolean getSuccessful() {
        return response.isSuccessful();
    }

    /** True for a 2xx status (the same test as getSuccessful). */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** The last value of the named header, or null. */
    public static String header(HttpResponse response, String name) {
        return response.headers.get(name);
    }

    /** The real response. */
    public Response raw() {
        return response;
    }

    /** The authentication challenges of a 401 (WWW-Authenticate) or 407 answer. */
    public java.util.List<Challenge> challenges() {
        java.util.List<Challenge> challenges = new java.util.ArrayList<>();
        for (okhttp3.Challenge challenge : response.challenges()) {
            challenges.add(new Challenge(challenge));
        }
        return challenges;
    }

    @Override
    public void close() {
        response.close();
    }
}
