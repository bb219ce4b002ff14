package unnamed;

/** The bytes that a FetchWorker fetched, null until then. */
public final class SourceBytes {
    public volatile byte[] value;
}
