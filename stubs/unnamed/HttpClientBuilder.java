// Stands in for okhttp3.OkHttpClient.Builder under a made-up name, as the code sees it: the read
// timeout as a field in milliseconds (OkHttp's internal property) beside the builder methods.
// HttpClient takes it and hands every setting on to the real builder.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The settings of an HTTP client to build. */
public final class HttpClientBuilder {
    /** How long to wait for a connection, in milliseconds (OkHttp's default 10 s). */
    private int connectTimeout = 10_000;
    /** How long a read may block, in milliseconds (OkHttp's default 10 s). */
    public int readTimeout = 10_000;
    /** How long a whole call may take, in milliseconds; 0 (OkHttp's default) for no limit. */
    public int callTimeout = 0;

    /** How long to wait for a connection before failing. */
    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeout = TimeoutUtils.checkDuration(timeout, unit);
        return this;
    }

    /** The real OkHttp builder with these settings. */
    OkHttpClient.Builder toOkHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS);
    }
}
