// Base of the replacement servers in this folder: a JDK HTTP server on loopback that hands every
// request to the server's own handle.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A server on 127.0.0.1 that answers each request through {@link #handle}. */
public abstract class LoopbackServer {
    private HttpServer server;
    private ExecutorService executor;

    /** Binds 127.0.0.1 on {@code port} (0 picks any free port) and starts serving. */
    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        s.setExecutor(executor);
        s.createContext("/", this::serve);
        s.start();
        server = s;
    }

    /** The base URL, {@code http://127.0.0.1:<port>} without a trailing slash. */
    public synchronized String url() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops serving and releases the port. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Answers one request. */
    protected abstract void handle(HttpExchange ex) throws IOException;

    /** Runs every exchange through {@link #handle}, answering 500 on unexpected failures. */
    private void serve(HttpExchange ex) throws IOException {
        try {
            handle(ex);
        } catch (RuntimeException e) {
            StubHttp.sendText(ex, 500, "internal error: " + e);
        } finally {
            ex.close();
        }
    }
}
