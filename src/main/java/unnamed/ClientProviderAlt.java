package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The shared HTTP client for HttpPostRequest, built on first use; apart from ClientProvider's. */
public final class ClientProviderAlt {
    public static final Lazy<HttpClient> client = LazyKt.lazy(() -> new HttpClient.Builder().build());

    private ClientProviderAlt() {
    }
}
