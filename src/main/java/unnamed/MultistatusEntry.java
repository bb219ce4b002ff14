package unnamed;

/**
 * One DAV:response of a PROPFIND multistatus, as WebDavXml.parseMultistatus reads it: the decoded
 * path and the raw href, whether it is the requested resource itself (excluded from a listing),
 * its status and its DAV properties (null where absent).
 */
public final class MultistatusEntry {
    /** The percent-decoded path, with its trailing slash. */
    public final String path;
    /** The path as the server wrote it, without scheme, host, query and fragment. */
    public final String href;
    /** Whether this entry is the requested resource rather than one below it. */
    public final boolean excluded;
    /** The status of the response, or null when it gave none. */
    public final Integer status;
    public final boolean isDirectory;
    public final Long contentLength;
    /** The last modification time in epoch milliseconds. */
    public final Long lastModified;
    public final String contentType;
    public final String etag;
    public final String displayName;

    public MultistatusEntry(String path, String href, boolean excluded, Integer status, boolean isDirectory, Long contentLength,
            Long lastModified, String contentType, String etag, String displayName) {
        this.path = path;
        this.href = href;
        this.excluded = excluded;
        this.status = status;
        this.isDirectory = isDirectory;
        this.contentLength = contentLength;
        this.lastModified = lastModified;
        this.contentType = contentType;
        this.etag = etag;
        this.displayName = displayName;
    }
}
