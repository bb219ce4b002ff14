package unnamed;

/**
 * One record of an account's catalog of fetched PDFs ("sync_catalog"): which server file is cached
 * for which document, at which revision.
 */
public final class CatalogEntry {
    /** The server's id of the file; also the record's key and the name of the cached PDF. */
    public final String id;
    /** The document the file is attached to. */
    public final String documentKey;
    /** The file's content hash when it was fetched; empty for a bundle whose hash was unknown. */
    public final String revision;
    /** The document's title. */
    public final String title;
    /** The name to show for the PDF, or null when none was stored. */
    public final String displayName;
    /** True when the PDF was converted from a bundle attachment. */
    public final boolean bundled;
    /** The format version of the bundle conversion that made the PDF; null for a PDF fetched as is. */
    public final Integer bundleFormat;

    public CatalogEntry(String id, String documentKey, String revision, String title, String displayName,
            boolean bundled, Integer bundleFormat) {
        this.id = id;
        this.documentKey = documentKey;
        this.revision = revision;
        this.title = title;
        this.displayName = displayName;
        this.bundled = bundled;
        this.bundleFormat = bundleFormat;
    }
}
