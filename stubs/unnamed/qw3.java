// Stands in for okhttp3.OkHttpClient under its minified name. The real client is final, so this
// wraps it.
package unnamed;

import okhttp3.OkHttpClient;

/** An HTTP client over the served one. */
public final class qw3 {
    /** The served client. */
    public final OkHttpClient client;

    public qw3(OkHttpClient client) {
        this.client = client;
    }

    /** Builds a client from builder's settings, as `OkHttpClient(builder)` does. */
    public qw3(pw3 builder) {
        this(builder.push().build());
    }

    /** A builder that starts from this client's settings and shares its pools (newBuilder). */
    public pw3 a() {
        return new pw3(this.client.newBuilder());
    }
}
