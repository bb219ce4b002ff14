package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The shared HTTP client for HttpGetRequest, built on first use. */
public final class ClientProvider {
    public static final Lazy<HttpClient> client = LazyKt.lazy(() -> new HttpClient.Builder().build());

    private ClientProvider() {
    }
}
