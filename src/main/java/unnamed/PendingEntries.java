package unnamed;

import java.util.HashMap;

/** Entries waiting under a String key; reads and writes hold lock. */
public final class PendingEntries {
    public final Object lock = new Object();
    public final HashMap<String, Object> entries = new HashMap<>();
}
