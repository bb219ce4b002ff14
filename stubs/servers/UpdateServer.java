// Stand-in for the app's update server: a small loopback server that describes the newest release
// it keeps and serves that release's APK.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code GET /api/app-update}: {@code {"mendeley-android":{"version":..,"versionCode":..,"link":..}}}
 * for the release it keeps (404 while it keeps none). {@code GET /apk/<version>.apk}: the release's
 * bytes with a strong {@code ETag} (their SHA-256); {@code Range: bytes=N-} answers 206 with the
 * rest, and an {@code If-Match} that names another ETag answers 412.
 */
public final class UpdateServer extends LoopbackServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private volatile String version;
    private volatile int versionCode;
    private volatile byte[] apk;

    /** Makes a server with no release; call {@link #start} to serve. */
    public UpdateServer() {
    }

    /** Publishes a release: its version name, version code and APK bytes, replacing the last one. */
    public void publish(String version, int versionCode, byte[] apk) {
        this.apk = apk;
        this.versionCode = versionCode;
        this.version = version;
    }

    /** The APK's ETag: its SHA-256 in hex, quoted. */
    private static String etag(byte[] bytes) {
        try {
            return "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = version;
        byte[] bytes = apk;
        if (!ex.getRequestMethod().equals("GET") || name == null) {
            StubHttp.sendText(ex, 404, "not found");
        } else if (path.equals("/api/app-update")) {
            StubHttp.sendJson(ex, 200, "{\"mendeley-android\":{\"version\":" + StubHttp.json(name)
                    + ",\"versionCode\":" + versionCode + ",\"link\":" + StubHttp.json(url() + "/apk/" + name + ".apk") + "}}");
        } else if (path.equals("/apk/" + name + ".apk")) {
            sendApk(ex, bytes);
        } else {
            StubHttp.sendText(ex, 404, "not found");
        }
    }

    /** Sends the APK, or its rest from a {@code Range} start, checking {@code If-Match}. */
    private static void sendApk(HttpExchange ex, byte[] bytes) throws IOException {
        String tag = etag(bytes);
        String ifMatch = ex.getRequestHeaders().getFirst("If-Match");
        if (ifMatch != null && !ifMatch.equals("*") && !ifMatch.equals(tag)) {
            StubHttp.sendText(ex, 412, "changed");
            return;
        }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches()) {
            from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
            if (from >= bytes.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                StubHttp.sendText(ex, 416, "range not satisfiable");
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        ex.getResponseHeaders().set("ETag", tag);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(m != null && m.matches() ? 206 : 200, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }

    /** Runs the server: {@code [port]}, 8784 by default, with one demo release above the app's. */
    public static void main(String[] args) throws Exception {
        UpdateServer s = new UpdateServer();
        s.publish("3.7.0", 41, "demo apk 3.7.0\n".getBytes(StandardCharsets.UTF_8));
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8784);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
