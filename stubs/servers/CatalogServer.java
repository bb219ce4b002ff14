// Stand-in for the citation catalog sync server that CatalogClient calls (CitationCatalog.schedulePush
// and schedulePull): a small loopback server that keeps each catalog's citation entries in memory.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code POST /catalogs/ID/entries} (header {@code X-Catalog-Owner}; body: {@code entries} by id,
 * {@code positions}, {@code removed}, {@code revision}, ...) takes a push into catalog ID: its
 * owner is the first pusher's, another owner gets 403. {@code GET /catalogs/ID/entries?user=U[&owner=O]}
 * answers the catalog ({@code revision}, {@code entries}, {@code positions}, {@code removed}); an
 * owner other than the catalog's gets 403, an unknown catalog is empty.
 */
public final class CatalogServer extends LoopbackServer {
    private static final Pattern STRING = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"");

    /** One catalog: its owner, revision, entries as raw JSON strings by id, positions and removed ids. */
    private static final class Catalog {
        String owner;
        long revision;
        final Map<String, String> entries = new LinkedHashMap<>();
        final Map<String, String> positions = new LinkedHashMap<>();
        final Set<String> removed = new LinkedHashSet<>();
    }

    private final Map<String, Catalog> catalogs = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    /** Makes a server with no catalogs; call {@link #start} to serve. */
    public CatalogServer() {
    }

    /** Each request answered so far, as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The text of catalog ID's entries by id; empty when it has none. */
    public synchronized Map<String, String> entries(String catalogId) {
        Map<String, String> out = new LinkedHashMap<>();
        Catalog catalog = catalogs.get(catalogId);
        if (catalog != null) {
            catalog.entries.forEach((id, raw) -> out.put(id, StubHttp.jsonText(raw)));
        }
        return out;
    }

    /** Puts an entry into catalog ID of owner, as a push from another device would. */
    public synchronized void addEntry(String catalogId, String owner, String id, String text) {
        Catalog catalog = catalogs.computeIfAbsent(catalogId, k -> new Catalog());
        catalog.owner = catalog.owner == null ? owner : catalog.owner;
        catalog.entries.put(id, StubHttp.json(text));
        catalog.positions.put(id, String.valueOf(catalog.positions.size()));
        catalog.revision++;
    }

    /** Dispatches on method and path. */
    @Override
    protected synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] parts = path.split("/");
        requests.add(ex.getRequestMethod() + " " + path);
        if (parts.length != 4 || !parts[1].equals("catalogs") || !parts[3].equals("entries")) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        Catalog catalog = catalogs.get(parts[2]);
        if (ex.getRequestMethod().equals("GET")) {
            String owner = StubHttp.query(ex).get("owner");
            if (catalog == null) {
                catalog = new Catalog();
            } else if (owner != null && !owner.equals(catalog.owner)) {
                StubHttp.sendText(ex, 403, "not this catalog's owner");
                return;
            }
            List<String> removed = new ArrayList<>();
            catalog.removed.forEach(id -> removed.add(StubHttp.json(id)));
            StubHttp.sendJson(ex, 200, "{\"revision\":" + catalog.revision + ",\"entries\":"
                    + StubHttp.jsonObject(catalog.entries) + ",\"positions\":" + StubHttp.jsonObject(catalog.positions)
                    + ",\"removed\":" + StubHttp.jsonArray(removed) + "}");
            return;
        }
        String owner = ex.getRequestHeaders().getFirst("X-Catalog-Owner");
        Map<String, String> body = StubHttp.parseJsonFields(StubHttp.readBody(ex));
        if (!ex.getRequestMethod().equals("POST") || owner == null || body == null) {
            StubHttp.sendText(ex, 400, "a push is a POST with X-Catalog-Owner and a JSON body");
            return;
        }
        if (catalog != null && !owner.equals(catalog.owner)) {
            StubHttp.sendText(ex, 403, "not this catalog's owner");
            return;
        }
        if (catalog == null) {
            catalog = new Catalog();
            catalog.owner = owner;
            catalogs.put(parts[2], catalog);
        }
        Map<String, String> entries = StubHttp.parseJsonFields(body.getOrDefault("entries", "{}"));
        Map<String, String> positions = StubHttp.parseJsonFields(body.getOrDefault("positions", "{}"));
        Matcher removed = STRING.matcher(body.getOrDefault("removed", "[]"));
        while (removed.find()) {
            String id = StubHttp.jsonText(removed.group());
            catalog.entries.remove(id);
            catalog.removed.add(id);
        }
        if (entries != null) {
            catalog.entries.putAll(entries);
            entries.keySet().forEach(catalog.removed::remove);
        }
        if (positions != null) {
            catalog.positions.clear();
            catalog.positions.putAll(positions);
        }
        long revision = Long.parseLong(body.getOrDefault("revision", "0"));
        catalog.revision = Math.max(catalog.revision, revision) + 1;
        StubHttp.sendJson(ex, 200, "{\"revision\":" + catalog.revision + "}");
    }

    /** Runs the server: {@code [port]}, 8791 by default. */
    public static void main(String[] args) throws Exception {
        CatalogServer s = new CatalogServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8791);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
