package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Named diagnostic counters; add raises one by delta. Safe to use from several threads. */
public final class DiagCounters {
    private final Map<String, Long> counts = new HashMap<>();

    public synchronized void add(int delta, String name) {
        Long current = counts.get(name);
        counts.put(name, (current == null ? 0L : current) + delta);
    }
}
