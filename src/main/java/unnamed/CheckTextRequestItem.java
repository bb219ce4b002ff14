package unnamed;

/**
 * One item of a check-text request: a passage of text, or a ref to a paper, either of which may be
 * absent. CheckTextRequestItemSerializer writes and reads it.
 */
public final class CheckTextRequestItem {
    public final CitationRef ref;
    public final String text;

    public CheckTextRequestItem(CitationRef ref, String text) {
        this.ref = ref;
        this.text = text;
    }

    /** The item decoded from its elements; seen has bit 0 when ref was read and bit 1 when text was, and an unread one is null. */
    public CheckTextRequestItem(int seen, CitationRef ref, String text) {
        this.ref = (seen & 1) == 0 ? null : ref;
        this.text = (seen & 2) == 0 ? null : text;
    }
}
