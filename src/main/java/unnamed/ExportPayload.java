package unnamed;

/** One change to send to a document's copies: what it is and its content, encoded. */
public final class ExportPayload {
    /** What the change is, such as "highlight". */
    public final String kind;
    /** The change, encoded. */
    public final byte[] bytes;

    public ExportPayload(String kind, byte[] bytes) {
        kind.getClass();
        bytes.getClass();
        this.kind = kind;
        this.bytes = bytes;
    }
}
