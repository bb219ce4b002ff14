package unnamed;

/** A related document as the related list shows it, with where in it to jump to. */
public final class RelatedEntry {
    public final DocumentRef document;
    /** The page to show, 0-based. */
    public final int page;
    /** The page label or the heading the entry points at, or null. */
    public final String label;
    /** The named destination or the text fragment to find on the page, or null. */
    public final String fragment;

    public RelatedEntry(DocumentRef document, int page, String label, String fragment) {
        this.document = document;
        this.page = page;
        this.label = label;
        this.fragment = fragment;
    }
}
