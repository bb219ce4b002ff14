package unnamed;

/** A citation ready to format: its key, metadata and type, with dates, genre and language set after building. */
public final class BibRecord {
    public final String key;
    public final CitationMetadata metadata;
    public final CitationType type;
    public PartialDate issued, accessed;
    public String genre, language;

    public BibRecord(String key, CitationMetadata metadata, CitationType type, PartialDate issued) {
        this.key = key;
        this.metadata = metadata;
        this.type = type;
        this.issued = issued;
    }
}
