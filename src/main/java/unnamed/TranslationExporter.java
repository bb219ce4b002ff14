package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A document's translation entries as an export reads them: the store of its entry files, and the
 * entries that structures are still making in memory.
 */
public final class TranslationExporter {
    /** The store of the document's entry files; null when the document has none. */
    public final KeyTypes lazyItems;
    /** Entries being made in memory, one set for each structure and variant. */
    public final List<StructureEntries> pending = new CopyOnWriteArrayList<>();

    public TranslationExporter(KeyTypes lazyItems) {
        this.lazyItems = lazyItems;
    }

    /** The in-memory sets made for variant, in the order they were started. */
    public Iterable collectMatching(String variant) {
        ArrayList matching = new ArrayList<>();
        for (StructureEntries entries : pending) {
            String made = entries.request.variant;
            if (made == null ? variant == null : made.equals(variant)) {
                matching.add(entries);
            }
        }
        return matching;
    }
}
