package unnamed;

/** A citation to resolve: its key, the id to look its metadata up by (null for none) and its own metadata. */
public final class CitedEntry {
    public final String citationKey;
    public final String lookupId;
    public final CitationMetadata metadata;

    public CitedEntry(String citationKey, String lookupId, CitationMetadata metadata) {
        this.citationKey = citationKey;
        this.lookupId = lookupId;
        this.metadata = metadata;
    }

    public String key() {
        return citationKey;
    }
}
