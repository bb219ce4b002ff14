/*
 * ProxySelector singleton that sends every non-null URI straight to its target with
 * Proxy.NO_PROXY, and ignores connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return CollectionUtils.listOf(Proxy.NO_PROXY);
        }
        // A null URI is reported through ErrorLog.fail; null is returned only if that call
        // returns.
        ErrorLog.fail("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }
}
