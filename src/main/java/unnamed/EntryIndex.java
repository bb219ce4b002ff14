package unnamed;

import java.util.List;

/** A document's index entries, looked up by their id (their place in the list). */
public final class EntryIndex {
    public final List<IndexEntry> entries;

    public EntryIndex(List<IndexEntry> entries) {
        this.entries = entries;
    }

    /** The entry with id, or null when there is none. */
    public IndexEntry entryAt(int id) {
        return id >= 0 && id < entries.size() ? entries.get(id) : null;
    }
}
