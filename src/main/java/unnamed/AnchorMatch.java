package unnamed;

/**
 * Where a quote stands in a document's source: the block and the range of its text, the source it
 * was found in, and whether the place is confirmed (a confirmed match is kept as it is).
 */
public final class AnchorMatch {
    public final String blockId;
    public final int start;
    public final int end;
    public final String sourceSha1;
    public final boolean confirmed;

    public AnchorMatch(String blockId, int start, int end, String sourceSha1, boolean confirmed) {
        this.blockId = blockId;
        this.start = start;
        this.end = end;
        this.sourceSha1 = sourceSha1;
        this.confirmed = confirmed;
    }
}
