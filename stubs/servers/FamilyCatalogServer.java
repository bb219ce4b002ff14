// Stand-in for the publisher's family catalog: a small loopback server that serves the catalog
// update that the app's notices and promotion of the other apps read (FamilyCatalog.parse).
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * {@code GET /family/catalog.json}: the catalog update it keeps, {@code {"entries": [...]}}. Each
 * entry has an {@code id}, {@code hidden}, {@code android} and {@code other} targets
 * ({@code enabled}, {@code title} = the Android package, {@code target} = a URL), {@code fields}
 * (per field name, the text by language tag, {@code ""} for any language) and {@code rules}
 * ({@code counterKey}, {@code threshold}).
 */
public final class FamilyCatalogServer extends LoopbackServer {
    /** The path the catalog is served at. */
    public static final String PATH = "/family/catalog.json";

    /**
     * The catalog it starts with: a new app, Paper Atlas, offered on Google Play once the reader
     * has been opened 3 times, and the built-in LaTeX app hidden.
     */
    public static final String DEMO = "{\"entries\":["
            + "{\"id\":\"atlas\",\"android\":{\"enabled\":true,\"title\":\"com.bradania.atlas\"},"
            + "\"fields\":{\"NAME\":{\"en\":\"Paper Atlas\",\"\":\"Paper Atlas\"},"
            + "\"LINE\":{\"en\":\"Maps of the papers that cite yours\",\"\":\"Maps of the papers that cite yours\"}},"
            + "\"rules\":[{\"counterKey\":\"reader.opened\",\"threshold\":3}]},"
            + "{\"id\":\"latex\",\"hidden\":true}]}";

    private volatile String catalog = DEMO;

    /** Makes a server that keeps the demo catalog; call {@link #start} to serve. */
    public FamilyCatalogServer() {
    }

    /** Replaces the catalog it serves with json. */
    public void publish(String json) {
        catalog = json;
    }

    /** The catalog's address, the value of the app's setting {@code familyCatalogUrl}. */
    public String catalogUrl() {
        return url() + PATH;
    }

    /** Serves the catalog at {@link #PATH}; anything else is 404. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().equals(PATH)) {
            StubHttp.sendJson(ex, 200, catalog);
        } else {
            StubHttp.sendText(ex, 404, "not found");
        }
    }

    /** Runs the server: {@code [port]}, 8785 by default, with the demo catalog. */
    public static void main(String[] args) throws Exception {
        FamilyCatalogServer s = new FamilyCatalogServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8785);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.catalogUrl());
        Thread.currentThread().join();
    }
}
