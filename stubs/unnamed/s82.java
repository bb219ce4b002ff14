// Stands in for io.ktor.client.plugins.HttpTimeoutConfig under its minified name: the timeouts of
// one request, each in milliseconds, null where none is set and Long.MAX_VALUE for infinite.
package unnamed;

import io.ktor.client.plugins.HttpTimeoutConfig;

/** A request's timeouts as Ktor's timeout plugin gives them to the engine. */
public final class s82 {
    /** Time for the whole request. */
    public final Long a;
    /** Time to connect. */
    public final Long b;
    /** Longest time between two packets on the socket. */
    public final Long c;

    public s82(Long request, Long connect, Long socket) {
        this.a = request;
        this.b = connect;
        this.c = socket;
    }

    /** The timeouts of the served configuration. */
    public s82(HttpTimeoutConfig config) {
        this(config.getRequestTimeoutMillis(), config.getConnectTimeoutMillis(), config.getSocketTimeoutMillis());
    }
}
