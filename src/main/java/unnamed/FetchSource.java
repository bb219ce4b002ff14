package unnamed;

/** Where ReadingAstWork variant 2 fetches a document's bytes from and stores them to. */
public interface FetchSource {
    /** The document's bytes. */
    byte[] fetch() throws Exception;

    /** Stores the fetched document as ref. */
    void store(DocumentRef ref) throws Exception;
}
