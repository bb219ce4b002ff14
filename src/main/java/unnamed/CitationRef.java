package unnamed;

/** A reference to a cited paper by its identifier; written as that identifier by RefSerializer. */
public final class CitationRef {
    public final String id;

    public CitationRef(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CitationRef && ((CitationRef) obj).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
