package unnamed;

/** A file or folder of a WebDAV listing, as PdfUtils.collectPdfs makes it from a multistatus entry. */
public final class RemoteItem {
    public final String name;
    /** The absolute URL; a folder's ends with "/". */
    public final w82 url;
    public final boolean isDirectory;
    public final Long contentLength;
    /** The last modification time in epoch milliseconds. */
    public final Long lastModified;
    public final String etag;

    public RemoteItem(String name, w82 url, boolean isDirectory, Long contentLength, Long lastModified, String etag) {
        this.name = name;
        this.url = url;
        this.isDirectory = isDirectory;
        this.contentLength = contentLength;
        this.lastModified = lastModified;
        this.etag = etag;
    }

    /** The same file or folder: the same URL, whichever listing made it. */
    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteItem && ((RemoteItem) other).url.b().equals(url.b());
    }

    @Override
    public int hashCode() {
        return url.b().hashCode();
    }
}
