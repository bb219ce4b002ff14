package unnamed;

/** How citation metadata is fetched: fetch is the LookupFunction. */
public final class MetadataFetcher {
    public final Object fetch;

    public MetadataFetcher(LookupFunction fetch) {
        this.fetch = fetch;
    }
}
