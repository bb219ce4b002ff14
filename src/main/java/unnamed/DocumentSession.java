package unnamed;

/** A native lines session opened on a document from bytes; its handle is positive while open. */
public final class DocumentSession {
    public final long handle;

    public DocumentSession(long handle) {
        this.handle = handle;
    }
}
