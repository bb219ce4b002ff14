package unnamed;

/** One entry of a document's index: the page it points to. */
public final class IndexEntry {
    /** The 0-based page of the entry, or null when it points to no page. */
    public final Integer page;

    public IndexEntry(Integer page) {
        this.page = page;
    }
}
