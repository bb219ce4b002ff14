package unnamed;

/** A file attached to a document on the reference server. */
public final class RemoteAttachment {
    /** The server's id of the file. */
    public final String id;
    /** The file's name, or null when the server gave none. */
    public final String fileName;
    /** The file's MIME type, or null when the server gave none. */
    public final String mimeType;
    /** The file's content hash, which changes with each new upload; null when unknown. */
    public final String revision;

    public RemoteAttachment(String id, String fileName, String mimeType, String revision) {
        this.id = id;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.revision = revision;
    }
}
