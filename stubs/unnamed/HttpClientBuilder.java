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
    /** How long a write may block, in milliseconds (OkHttp's default 10 s). */
    public int writeTimeout = 10_000;
    /** Whether OkHttp follows redirects itself (its default true). */
    public boolean followRedirects = true;
    /** Whether OkHttp retries a call after a connection failure (its default true). */
    public boolean retryOnFailure = true;
    /** The application interceptors, in order. */
    public final java.util.List<Interceptor> interceptors = new java.util.ArrayList<>();

    /** A builder with the settings client was built with (OkHttpClient.newBuilder). */
    public static HttpClientBuilder from(HttpClient client) {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.connectTimeout = client.connectTimeoutMillis();
        builder.readTimeout = client.readTimeoutMillis();
        builder.callTimeout = client.callTimeoutMillis();
        builder.writeTimeout = client.writeTimeoutMillis();
        builder.followRedirects = client.followRedirects();
        builder.retryOnFailure = client.retryOnConnectionFailure();
        if (client.settings != null) {
            builder.interceptors.addAll(client.settings.interceptors);
        }
        return builder;
    }

    /** How long to wait for a connection before failing. */
    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeout = TimeoutUtils.checkDuration(timeout, unit);
        return this;
    }

    /** The real OkHttp builder with these settings. */
    OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        okhttp.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .retryOnConnectionFailure(retryOnFailure);
        for (Interceptor interceptor : interceptors) {
            okhttp.addInterceptor(chain -> interceptor.intercept(new Chain(chain)).raw());
        }
        return okhttp;
    }
}
