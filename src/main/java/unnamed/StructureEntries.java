package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The entries one structure is making in memory for a document and variant, before they are
 * stored: each entry's text by segment id, which of them the system made, and which are shown as
 * they are.
 */
public final class StructureEntries {
    /** The document, structure and variant the entries are made for. */
    public final KeyRequest request;
    private final LinkedHashMap texts = new LinkedHashMap<>();
    private final HashSet systemIds = new HashSet<>();
    private final HashMap localizable = new HashMap<>();

    public StructureEntries(KeyRequest request) {
        this.request = request;
    }

    /**
     * Adds or replaces the entry of segment id. system marks an entry the system made; asIs one
     * shown in the reader's language as it is.
     */
    public synchronized void put(String id, String text, boolean system, boolean asIs) {
        texts.put(id, text);
        if (system) {
            systemIds.add(id);
        } else {
            systemIds.remove(id);
        }
        if (asIs) {
            localizable.put(id, Boolean.TRUE);
        } else {
            localizable.remove(id);
        }
    }

    /** A copy of the entries as they are now, which later puts leave alone. */
    public synchronized ResolvedTheme resolve() {
        return new ResolvedTheme(request, new LinkedHashMap(texts), new HashSet(systemIds), new HashMap(localizable));
    }
}
