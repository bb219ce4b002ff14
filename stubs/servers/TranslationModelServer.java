// Stand-in for the server the on-device model is downloaded from: a small loopback server that
// serves the model files it keeps under /models/.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@code GET /models/<name>}: the bytes of the model file kept under that name, with their length;
 * 404 for a name it does not keep.
 */
public final class TranslationModelServer extends LoopbackServer {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Makes a server with no model files; call {@link #start} to serve. */
    public TranslationModelServer() {
    }

    /** Keeps bytes as the model file name, replacing one kept before. */
    public void publish(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** Serves a kept file. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] bytes = path.startsWith("/models/") ? files.get(path.substring("/models/".length())) : null;
        if (!ex.getRequestMethod().equals("GET") || bytes == null) {
            StubHttp.sendText(ex, 404, "not found");
            return;
        }
        StubHttp.sendBytes(ex, 200, "application/octet-stream", bytes);
    }

    /** Runs the server: {@code [port] [file]}, 8787 by default, serving file under its own name. */
    public static void main(String[] args) throws Exception {
        TranslationModelServer s = new TranslationModelServer();
        if (args.length > 1) {
            Path file = Path.of(args[1]);
            s.publish(file.getFileName().toString(), Files.readAllBytes(file));
        }
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
