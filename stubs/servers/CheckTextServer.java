// Stand-in for the check-text service that CheckTextJob sends a manuscript's text to: this loopback
// server finds the papers cited in the items it is sent (their refs, and the DOIs and arXiv ids in
// their texts) and answers with them in the check-text answer format.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code POST /v1/check} with a JSON array of items {@code {"ref"}} or {@code {"": text}} answers
 * {@code {request, edition, updatedAt, complete, papers, version}}, papers being the refs found.
 */
public final class CheckTextServer extends LoopbackServer {
    private static final Pattern ITEM = Pattern.compile("\"(ref|)\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\")");
    private static final Pattern CITED = Pattern.compile("10\\.\\d{4,9}/[^\\s\"]*[^\\s\".,;)]|arXiv:\\d{4}\\.\\d{4,5}");
    private final AtomicInteger requests = new AtomicInteger();

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/v1/check")) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        String body = StubHttp.readBody(ex).trim();
        if (!body.startsWith("[")) {
            StubHttp.sendJson(ex, 400, "{\"error\":\"not a list of items\"}");
            return;
        }
        Set<String> papers = new LinkedHashSet<>();
        for (Matcher item = ITEM.matcher(body); item.find(); ) {
            String value = StubHttp.jsonText(item.group(2));
            if (item.group(1).equals("ref")) {
                papers.add(value);
            } else {
                for (Matcher cited = CITED.matcher(value); cited.find(); ) {
                    papers.add(cited.group());
                }
            }
        }
        Set<String> refs = new LinkedHashSet<>();
        papers.forEach(p -> refs.add(StubHttp.json(p)));
        StubHttp.sendJson(ex, 200, "{\"request\":\"check-" + requests.incrementAndGet() + "\",\"edition\":\"1\",\"updatedAt\":\""
                + Instant.now() + "\",\"complete\":true,\"papers\":" + StubHttp.jsonArray(refs) + ",\"version\":1}");
    }

    /** Runs the server: {@code [port]}, 8794 by default. */
    public static void main(String[] args) throws Exception {
        CheckTextServer s = new CheckTextServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8794);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
