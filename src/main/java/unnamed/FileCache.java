package unnamed;

import java.io.File;
import java.util.HashMap;

/** Files already resolved by FileUtils.resolveFile, keyed by the path they were asked for. */
public final class FileCache {
    /** Asked-for path to its resolved file; read and written under the map's own lock. */
    public static final HashMap<String, File> cache = new HashMap<>();

    /** Guards {@link #pending}. */
    public static final Object lock = new Object();

    /** Work waiting for the document at its path to open, or null; taken under {@link #lock}. */
    public static PendingOpen pending;

    private FileCache() {
    }
}
