package unnamed;

/** What happened to the shared citation catalogue file. */
public enum CatalogueChange {
    /** The catalogue was written anew. */
    WRITTEN,
    /** The catalogue was removed. */
    REMOVED
}
