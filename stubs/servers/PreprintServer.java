// Stand-in for the preprint metadata server (arXiv's query API): a small loopback server that
// answers id lookups from the entries it keeps.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** {@code GET /api/query?id_list=ID}: an Atom feed with the entry for ID, or none. */
public final class PreprintServer extends LoopbackServer {
    /** One preprint: its title, authors' names, publication date (yyyy-mm-dd) and DOI (or null). */
    private record Entry(String title, List<String> authors, String published, String doi) {
    }

    /** Entries by arXiv id, without version. */
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /** Makes a server with no entries; call {@link #start} to serve. */
    public PreprintServer() {
    }

    /** Adds or replaces the entry for the arXiv id. */
    public void addEntry(String id, String title, List<String> authors, String published, String doi) {
        entries.put(id, new Entry(title, authors, published, doi));
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("GET") || !ex.getRequestURI().getPath().equals("/api/query")) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        String ids = StubHttp.query(ex).getOrDefault("id_list", "");
        StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:arxiv=\"http://arxiv.org/schemas/atom\">\n"
                + "<title>arXiv Query: id_list=" + StubHttp.html(ids) + "</title>\n");
        // Ids are matched without their version suffix, as arXiv resolves them to the latest.
        for (String id : ids.split(",")) {
            String bare = id.trim().replaceFirst("v[0-9]+$", "");
            Entry e = entries.get(bare);
            if (e == null) {
                continue;
            }
            feed.append("<entry>\n<id>http://arxiv.org/abs/").append(StubHttp.html(bare)).append("v1</id>\n")
                    .append("<published>").append(e.published()).append("T00:00:00Z</published>\n")
                    .append("<title>").append(StubHttp.html(e.title())).append("</title>\n");
            for (String name : e.authors()) {
                feed.append("<author><name>").append(StubHttp.html(name)).append("</name></author>\n");
            }
            if (e.doi() != null) {
                feed.append("<arxiv:doi>").append(StubHttp.html(e.doi())).append("</arxiv:doi>\n");
            }
            feed.append("</entry>\n");
        }
        StubHttp.send(ex, 200, "application/atom+xml; charset=utf-8", feed.append("</feed>\n").toString());
    }

    /** Runs the server: {@code [port]}, 8782 by default, with one demo entry. */
    public static void main(String[] args) throws Exception {
        PreprintServer s = new PreprintServer();
        s.addEntry("2101.00001", "A Demo Preprint", List.of("Ada Lovelace", "Charles Babbage"), "2021-01-01", null);
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8782);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
