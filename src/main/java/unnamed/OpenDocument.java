package unnamed;

/** The document open in the reader, held by the open-document state; null while none is open. */
public final class OpenDocument {
    public final String path;

    public OpenDocument(String path) {
        this.path = path;
    }
}
