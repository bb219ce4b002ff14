package unnamed;

/** One folder entry of the library's collection list; its lazy-list key is "collection-" and the folder id. */
public final class Collection2 {
    public final Folder category;

    public Collection2(Folder category) {
        this.category = category;
    }
}
