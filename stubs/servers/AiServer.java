// Stand-in for the AI endpoint that own-key requests are sent to (HttpOwnKeyRequester): no served
// package generates text, so this loopback server answers with the first sentence of the input it
// is sent. It refuses requests without a key.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * {@code POST /v1/complete} with {@code {"instructions","input",...}} and {@code Authorization:
 * Bearer <key>} answers {@code {"text"}}, the input's first sentence; 401 without a key.
 */
public final class AiServer extends LoopbackServer {
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals("/v1/complete")) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        String input = StubHttp.jsonField(StubHttp.readBody(ex), "input");
        if (StubHttp.bearer(ex) == null) {
            StubHttp.sendJson(ex, 401, "{\"error\":\"no key\"}");
            return;
        }
        String text = input == null ? "" : input.split("(?<=[.!?])\\s", 2)[0];
        StubHttp.sendJson(ex, 200, "{\"text\":" + StubHttp.json(text) + "}");
    }

    /** Runs the server: {@code [port]}, 8792 by default. */
    public static void main(String[] args) throws Exception {
        AiServer s = new AiServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8792);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
