package unnamed;

/** Makes library entries. */
public final class LibraryEntries {
    public static final LibraryEntries INSTANCE = new LibraryEntries();

    private LibraryEntries() {
    }

    /** The entry for a catalog document of scope (null for the personal library), under label. */
    public static LibraryEntry fromCatalogItem(CatalogItem item, String scope, String label) {
        return new LibraryEntry(item.id, item.title, label, scope, null, 16);
    }
}
