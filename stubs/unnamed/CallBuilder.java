// Stands in for okhttp3.internal.connection.RealCall under a made-up name.
package unnamed;

import java.io.IOException;

import okhttp3.internal.connection.RealCall;

/** One call of a request on a client; execute runs it on the calling thread. */
public final class CallBuilder {
    private final RealCall call;

    public CallBuilder(HttpClient client, RequestWrapper request, boolean forWebSocket) {
        this.call = new RealCall(client, request.request, forWebSocket);
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }
}
