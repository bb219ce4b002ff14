package unnamed;

/** One document offered from the library: from a catalog, a local store, or both. */
public final class LibraryEntry {
    /** The document's id; no two entries of one list share it. */
    public final String id;
    public final String title;
    /** The second line under the title. */
    public final String label;
    /** The catalog scope the entry comes from; null for the personal library and local stores. */
    public final String scope;
    /** Where the entry's local copy lies; null when it has none recorded. */
    public final StoreMetadata metadata;

    /**
     * mask marks the parameters that take their defaults, as Kotlin callers with default arguments
     * pass it: bit 3 leaves scope null, bit 4 leaves metadata null.
     */
    public LibraryEntry(String id, String title, String label, String scope, StoreMetadata metadata, int mask) {
        this.id = id;
        this.title = title;
        this.label = label;
        this.scope = (mask & 8) != 0 ? null : scope;
        this.metadata = (mask & 16) != 0 ? null : metadata;
    }
}
