package unnamed;

/** What the library asks of the user's WebDAV storage. */
public enum StorageRequest {
    /** Add a WebDAV server. */
    ADD,
    /** Open a PDF from the WebDAV server. */
    OPEN
}
