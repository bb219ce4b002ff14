package unnamed;

import java.util.HashSet;

/** The keys that running jobs hold, so that only one job at a time works on a key. */
public final class KeyedLocks {
    /** The held keys; a job adds its key while holding the set's own lock. */
    public final HashSet<String> keys;

    /** Locks whose set has room for capacity keys before it grows. */
    public KeyedLocks(int capacity) {
        this.keys = new HashSet<>(capacity);
    }

    /** Lets go of key, so that a later job may take it. */
    public void release(String key) {
        synchronized (keys) {
            keys.remove(key);
        }
    }
}
