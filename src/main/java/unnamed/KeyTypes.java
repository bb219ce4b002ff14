package unnamed;

import java.io.File;
import java.util.HashMap;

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
}
