package unnamed;

/** A cited source as a bibliography orders it: by contributor, then date, then page. */
public final class CitationRecord {
    public final String contributor;
    public final String date;
    public final Integer page;

    public CitationRecord(String contributor, String date, Integer page) {
        this.contributor = contributor;
        this.date = date;
        this.page = page;
    }
}
