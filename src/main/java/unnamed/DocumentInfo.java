package unnamed;

/** What the app knows of a document: its ids, title, file size, page count and where it comes from. */
public final class DocumentInfo {
    /** The document's id. */
    public final String id;
    /** The title, or null when unknown. */
    public final String title;
    /** The main identifier (such as a DOI), or null. */
    public final String identifier;
    /** A second identifier (such as an arXiv id), or null. */
    public final String altIdentifier;
    /** The file's size in bytes. */
    public final long size;
    /** True when the document is kept on this device only and never synced. */
    public final boolean localOnly;
    /** The number of pages. */
    public final int pageCount;
    /** The platform the document is read on, as reports name it. */
    public final String platform;

    public DocumentInfo(String id, String title, String identifier, String altIdentifier, long size,
            boolean localOnly, int pageCount, String platform) {
        this.id = id;
        this.title = title;
        this.identifier = identifier;
        this.altIdentifier = altIdentifier;
        this.size = size;
        this.localOnly = localOnly;
        this.pageCount = pageCount;
        this.platform = platform;
    }
}
