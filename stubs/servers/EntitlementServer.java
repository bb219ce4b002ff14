// Stand-in for the app's entitlement (licence) server: a small loopback server that refuses every
// request, so no purchase, trial or claim is ever granted through it.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/** Entitlement server under {@code /api}: answers every request 403 {@code {"error":{"code":"not_entitled"}}}. */
public final class EntitlementServer extends LoopbackServer {
    /** How many requests it has refused. */
    private volatile int refused;

    /** The number of requests refused so far. */
    public int refused() {
        return refused;
    }

    /** Refuses the request. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        refused++;
        StubHttp.sendJson(ex, 403, "{\"error\":{\"code\":\"not_entitled\"}}");
    }

    /** Runs the server: {@code [port]}, 8786 by default. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8786;
        EntitlementServer s = new EntitlementServer();
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
