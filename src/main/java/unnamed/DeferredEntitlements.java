package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Purchase keys (products or accounts) whose checkout was started and is not yet confirmed. */
public final class DeferredEntitlements {
    private final Set<String> keys = new LinkedHashSet<>();

    /** Marks a key as waiting for its purchase. */
    public synchronized void defer(String key) {
        keys.add(key);
    }

    /** The keys still waiting. */
    public synchronized List<String> pending() {
        return new ArrayList<>(keys);
    }

    /** Ends the wait for a key; true when it was waiting. */
    public synchronized boolean resolve(String key) {
        return keys.remove(key);
    }
}
