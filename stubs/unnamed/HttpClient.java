// Stand-in for okhttp3.OkHttpClient: the app's name for the real OkHttp client, with a Builder
// that hands each setting on to okhttp3.OkHttpClient.Builder.
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The real OkHttp client, so it can be passed wherever an OkHttpClient or Call.Factory is taken. */
public class HttpClient extends OkHttpClient {

    /** Builds a client from the settings of an OkHttp builder. */
    HttpClient(OkHttpClient.Builder builder) {
        super(builder);
        this.settings = null;
    }

    /** The settings this client was built from, when it was built from an HttpClientBuilder. */
    final HttpClientBuilder settings;

    /** Builds a client from the settings of an HttpClientBuilder. */
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
        this.settings = builder;
    }

    /** Collects the client settings; nothing connects until a call is executed. */
    public static final class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** How long to wait for a connection before failing. */
        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** How long a read may block before failing. */
        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** How long a write may block before failing. */
        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** The resolver used to look up host names. */
        public Builder dns(Dns dns) {
            builder.dns(dns);
            return this;
        }

        /** An interceptor that sees each request as it goes out on a connection. */
        public Builder addNetworkInterceptor(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder);
        }
    }
}
