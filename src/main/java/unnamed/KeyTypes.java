package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Where stored annotation entries are kept: one JSON file for each document, structure and
 * variant under dir. The parses and the answers read from files are shared by every instance.
 */
public final class KeyTypes {
    /** Parses held in memory, by file; one held here wins over the file. */
    public static final HashMap cache = new HashMap<>();
    /** By file path: ((size, last modified), whether the file had entries then). */
    public static final HashMap stamps = new HashMap<>();
    public static final KeyParser parser = KeyParser.INSTANCE;
    /**
     * The one thread that writes entry files, in the order the writes are queued; a reader queues
     * a task behind them to wait until they are done.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "annotation-entries");
        thread.setDaemon(true);
        return thread;
    });

    public final File dir;

    public KeyTypes(File dir) {
        this.dir = dir;
    }

    /** The file of request: dir/document/structure-variant.json, each part made safe for a file name. */
    public File fileFor(KeyRequest request) {
        String name = safe(request.structure);
        if (request.variant != null && !request.variant.isEmpty()) {
            name = name + "-" + safe(request.variant);
        }
        return new File(new File(dir, safe(request.documentId)), name + ".json");
    }

    private static String safe(String part) {
        return part.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * The stored entries of request: the parse held in memory unless request asks for a fresh
     * read, else the file's, which is then held. A missing or unreadable file gives no entries.
     */
    public ParseResult lookup(KeyRequest request) {
        File file = fileFor(request);
        if (!request.refresh) {
            synchronized (cache) {
                ParseResult held = (ParseResult) cache.get(file);
                if (held != null) {
                    return held;
                }
            }
        }
        if (!file.isFile()) {
            return new ParseResult(request, Collections.emptyMap());
        }
        ParseResult parsed;
        try {
            parsed = KeyParser.parse(new JSONObject(FileIo.readText(file, CharsetConstants.UTF_8)), request);
        } catch (Exception e) {
            return new ParseResult(request, Collections.emptyMap());
        }
        synchronized (cache) {
            cache.put(file, parsed);
        }
        return parsed;
    }
}
