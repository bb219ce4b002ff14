// Stands in for okhttp3.Interceptor.Chain under a made-up name: the request to send and proceed,
// which sends a request on down the real chain.
package unnamed;

import java.io.IOException;

/** The rest of an interceptor chain. */
public final class Chain {
    public final okhttp3.Interceptor.Chain chain;
    public final Request request;

    public Chain(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.request = new Request(chain.request());
    }

    /** Sends request on and returns the server's response. */
    public HttpResponse proceed(Request request) throws IOException {
        return new HttpResponse(chain.proceed(request.request));
    }
}
