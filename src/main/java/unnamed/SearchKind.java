package unnamed;

/** What a library search looks for, judged from the query. */
public enum SearchKind {
    /** The query starts with "#". */
    TAG("tag"),
    /** The query is a DOI. */
    DOI("doi"),
    TEXT("text");

    /** Value sent as the search event's "field". */
    public final String analyticsName;

    SearchKind(String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
