// Stands in for okhttp3's RealCall (HttpClient.newCall) under a made-up name: one call of a
// request on a client.
package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** A call, sent once by enqueue and stopped by cancel. */
public final class HttpCall {
    public final Call call;

    /** The flag is OkHttp's forWebSocket, always false here. */
    public HttpCall(OkHttpClient client, Request request, boolean forWebSocket) {
        this.call = client.newCall(request.request);
    }

    public void enqueue(okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }
}
