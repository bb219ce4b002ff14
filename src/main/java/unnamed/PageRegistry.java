package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Holds the app-wide AI own-key settings handler, set once at start, and the proxy client made
 * from it on first use.
 */
public final class PageRegistry {
    /** The own-key settings handler; null until the application has started. */
    public static volatile DocumentSessionHandler current;

    /**
     * Made on the first getValue, from the handler set at that time; read it only after current
     * is set.
     */
    public static final Lazy<ProxyClient> lazyProxyClient = LazyKt.lazy(new Function0<ProxyClient>() {
        @Override
        public ProxyClient invoke() {
            DocumentSessionHandler handler = current;
            if (handler == null) {
                throw new IllegalStateException("the own-key settings handler is not set yet");
            }
            return new ProxyClient(handler);
        }
    });

    private PageRegistry() {
    }
}
