package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks for the paper a ScanRequest names among the papers on this device. A query found before
 * gives the same paper again (looked up by its key through lookup, as ContextAction 16 does);
 * otherwise the papers whose title or label is the query count as found, and those whose title
 * contains it as possible.
 */
public final class ScanCollector {
    private final ScanCache cache;
    private final Invokable lookup;

    public ScanCollector(ScanCache cache, Invokable lookup) {
        this.cache = cache;
        this.lookup = lookup;
    }

    /**
     * One paper whose title or label equals the query (ignoring case) is a ScanSuccess and is
     * remembered; several are a ScanWarning with the first. One paper whose title contains the
     * query is a ScanWarning, several a ScanMessage saying how many; none is ScanEmpty. Papers
     * whose key is in skipped are left out.
     */
    public ScanResult collect(ScanRequest request, List skipped, List items) {
        String query = request.query.trim().toLowerCase(Locale.ROOT);
        String knownKey = this.cache.get(query);
        if (knownKey != null && !skipped.contains(knownKey)) {
            Object known = this.lookup.invoke(knownKey);
            if (known != null) {
                return new ScanSuccess(known);
            }
        }
        ArrayList<ScanItem> exact = new ArrayList<>();
        ArrayList<ScanItem> partial = new ArrayList<>();
        for (Object element : items) {
            ScanItem item = (ScanItem) element;
            if (item.key != null && skipped.contains(item.key)) {
                continue;
            }
            String title = item.title != null ? item.title.trim().toLowerCase(Locale.ROOT) : "";
            String label = item.label != null ? item.label.trim().toLowerCase(Locale.ROOT) : "";
            if (!query.isEmpty() && (title.equals(query) || label.equals(query))) {
                exact.add(item);
            } else if (!query.isEmpty() && title.contains(query)) {
                partial.add(item);
            }
        }
        if (exact.size() == 1) {
            ScanItem found = exact.get(0);
            if (found.key != null) {
                this.cache.put(query, found.key);
            }
            return new ScanSuccess(found.paper);
        }
        if (!exact.isEmpty()) {
            return new ScanWarning(exact.get(0).paper);
        }
        if (partial.size() == 1) {
            return new ScanWarning(partial.get(0).paper);
        }
        if (!partial.isEmpty()) {
            return new ScanMessage(partial.size() + " papers match \"" + request.query.trim() + "\"");
        }
        return ScanEmpty.INSTANCE;
    }
}
