package unnamed;

/** A reference to another document of the library; exact when found by DOI or arXiv id. */
public final class DocumentTarget implements ReferenceTarget {
    public final String documentId;
    public final String title;
    public final boolean exact;

    public DocumentTarget(String documentId, String title, boolean exact) {
        this.documentId = documentId;
        this.title = title;
        this.exact = exact;
    }
}
