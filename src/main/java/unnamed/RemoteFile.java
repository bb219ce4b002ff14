package unnamed;

/**
 * A file on the user's WebDAV server picked for download: its name, its URL and the validators
 * (ETag, modification time, size) that WebDavFetcher compares with its cache.
 */
public final class RemoteFile {
    public final String name;
    /** The file's absolute URL. */
    public final HttpUrl path;
    public final String etag;
    /** The last modification time in epoch milliseconds; null when the server gave none. */
    public final Long modified;
    public final Long size;

    public RemoteFile(String name, HttpUrl path, String etag, Long modified, Long size) {
        this.name = name;
        this.path = path;
        this.etag = etag;
        this.modified = modified;
        this.size = size;
    }
}
