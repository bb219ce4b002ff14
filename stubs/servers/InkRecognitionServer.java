// Stand-in for the handwriting recognition server that InkRecognizer calls: no served package reads
// handwriting, so this loopback server reads the shape of each stroke it is sent: a stroke ending
// near its start reads "o", one wider than tall "-", one taller than wide "|". It keeps each
// reading by its request id.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code POST /v1/recognize} with {@code {"page","requestId","color","width","points":[[x,y,t,p],...]}}
 * answers {@code {"id","page","text","color","width","points"}}; {@code GET /v1/ink/{requestId}}
 * answers {@code {"id"}} of that request's reading, or 404.
 */
public final class InkRecognitionServer extends LoopbackServer {
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+(?:\\.[0-9]+)?(?:[eE][-+]?[0-9]+)?");

    /** Reading ids by request id. */
    private final Map<String, String> readings = new ConcurrentHashMap<>();
    private volatile int recognized;

    /** How many strokes it has read. */
    public int recognized() {
        return recognized;
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("POST") && path.equals("/v1/recognize")) {
            recognize(ex, StubHttp.readBody(ex));
        } else if (ex.getRequestMethod().equals("GET") && path.startsWith("/v1/ink/")) {
            String id = readings.get(path.substring("/v1/ink/".length()));
            if (id == null) {
                StubHttp.sendJson(ex, 404, "{\"error\":\"unknown request\"}");
            } else {
                StubHttp.sendJson(ex, 200, "{\"id\":" + StubHttp.json(id) + "}");
            }
        } else {
            StubHttp.sendText(ex, 404, "not found");
        }
    }

    private void recognize(HttpExchange ex, String body) throws IOException {
        int start = body.indexOf("\"points\"");
        int open = start < 0 ? -1 : body.indexOf('[', start);
        int close = open < 0 ? -1 : body.indexOf("]]", open);
        List<double[]> points = new ArrayList<>();
        if (close > open) {
            for (String row : body.substring(open + 1, close + 1).split("\\]")) {
                Matcher m = NUMBER.matcher(row);
                double[] p = new double[4];
                int n = 0;
                while (n < 4 && m.find()) {
                    p[n++] = Double.parseDouble(m.group());
                }
                if (n == 4) {
                    points.add(p);
                }
            }
        }
        if (points.isEmpty()) {
            StubHttp.sendJson(ex, 400, "{\"error\":\"no points\"}");
            return;
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] p : points) {
            minX = Math.min(minX, p[0]);
            maxX = Math.max(maxX, p[0]);
            minY = Math.min(minY, p[1]);
            maxY = Math.max(maxY, p[1]);
        }
        double[] first = points.get(0);
        double[] last = points.get(points.size() - 1);
        double extent = Math.max(maxX - minX, maxY - minY);
        String text;
        if (points.size() > 2 && Math.hypot(last[0] - first[0], last[1] - first[1]) < extent / 4) {
            text = "o";
        } else {
            text = maxX - minX >= maxY - minY ? "-" : "|";
        }
        Map<String, String> fields = StubHttp.parseJsonFields(body);
        if (fields == null) {
            StubHttp.sendJson(ex, 400, "{\"error\":\"not a JSON object\"}");
            return;
        }
        String requestId = String.valueOf(StubHttp.jsonText(fields.get("requestId")));
        String id = "reading-" + (++recognized);
        readings.put(requestId, id);
        StringBuilder kept = new StringBuilder("[");
        for (double[] p : points) {
            kept.append(kept.length() > 1 ? "," : "").append('[').append(p[0]).append(',').append(p[1])
                    .append(',').append(p[2]).append(',').append(p[3]).append(']');
        }
        kept.append(']');
        StubHttp.sendJson(ex, 200, "{\"id\":" + StubHttp.json(id) + ",\"page\":" + fields.getOrDefault("page", "0")
                + ",\"text\":" + StubHttp.json(text) + ",\"color\":" + fields.getOrDefault("color", "\"#FF000000\"")
                + ",\"width\":" + fields.getOrDefault("width", "1") + ",\"points\":" + kept + "}");
    }

    /** Runs the server: {@code [port]}, 8788 by default. */
    public static void main(String[] args) throws Exception {
        InkRecognitionServer s = new InkRecognitionServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8788);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
