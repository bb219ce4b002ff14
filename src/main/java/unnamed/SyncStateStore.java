package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Where library sync states are kept, one JSON file for each library id in dir; codec encodes and decodes them. */
public final class SyncStateStore {
    public static final MendeleySyncJson codec = new MendeleySyncJson();

    public final File dir;

    public SyncStateStore(File dir) {
        this.dir = dir;
    }

    /** The file of the state of library id; the id is made safe for a file name. */
    public File fileFor(String id) {
        return new File(dir, id.replaceAll("[^A-Za-z0-9._-]", "_") + ".json");
    }

    /** Keeps text as the state of library id. */
    public void put(String id, String text) throws IOException {
        dir.mkdirs();
        if (!FileOps.writeBytes(fileFor(id), text.getBytes(StandardCharsets.UTF_8), true)) {
            throw new IOException("could not write " + fileFor(id));
        }
    }
}
