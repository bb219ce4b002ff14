package unnamed;

/**
 * A link in a block's text: characters start until end (end exclusive) jump to block documentId,
 * at position in its text.
 */
public final class TextLink {
    public final String documentId;
    public final int start;
    public final int end;
    public final int position;

    public TextLink(String documentId, int start, int end, int position) {
        this.documentId = documentId;
        this.start = start;
        this.end = end;
        this.position = position;
    }
}
