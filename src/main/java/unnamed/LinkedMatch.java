package unnamed;

/** A reference entry found in the library: by DOI or arXiv id (exact) or by a like title. */
public final class LinkedMatch implements ReferenceMatch {
    public final DocumentInfo document;
    public final boolean exact;

    public LinkedMatch(DocumentInfo document, boolean exact) {
        this.document = document;
        this.exact = exact;
    }
}
