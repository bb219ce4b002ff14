// Stand-in for the DOI metadata server (Crossref's REST API): a small loopback server that answers
// work lookups from the works it keeps.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** {@code GET /works/DOI}: {@code {"status":"ok","message":{work}}}, or 404 for an unknown DOI. */
public final class DoiServer extends LoopbackServer {
    /** Works as JSON objects, by lower-cased DOI. */
    private final Map<String, String> works = new ConcurrentHashMap<>();

    /** Makes a server with no works; call {@link #start} to serve. */
    public DoiServer() {
    }

    /**
     * Adds or replaces a work: its Crossref type (e.g. "journal-article"), title, journal, year
     * and authors as "Given Family".
     */
    public void addWork(String doi, String type, String title, String container, int year, List<String> authors) {
        List<String> people = new ArrayList<>();
        for (String name : authors) {
            int space = name.lastIndexOf(' ');
            people.add("{\"given\":" + StubHttp.json(space < 0 ? "" : name.substring(0, space))
                    + ",\"family\":" + StubHttp.json(name.substring(space + 1)) + "}");
        }
        works.put(doi.toLowerCase(Locale.ROOT), "{\"DOI\":" + StubHttp.json(doi) + ",\"type\":" + StubHttp.json(type)
                + ",\"title\":[" + StubHttp.json(title) + "],\"container-title\":[" + StubHttp.json(container)
                + "],\"issued\":{\"date-parts\":[[" + year + "]]},\"author\":[" + String.join(",", people) + "]}");
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String work = ex.getRequestMethod().equals("GET") && path.startsWith("/works/")
                ? works.get(path.substring(7).toLowerCase(Locale.ROOT)) : null;
        if (work == null) {
            StubHttp.sendText(ex, 404, "Resource not found.");
            return;
        }
        StubHttp.sendJson(ex, 200, "{\"status\":\"ok\",\"message-type\":\"work\",\"message\":" + work + "}");
    }

    /** Runs the server: {@code [port]}, 8783 by default, with one demo work. */
    public static void main(String[] args) throws Exception {
        DoiServer s = new DoiServer();
        s.addWork("10.1000/demo.1", "journal-article", "A Demo Article", "Journal of Demos", 2020,
                List.of("Ada Lovelace", "Charles Babbage"));
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8783);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
