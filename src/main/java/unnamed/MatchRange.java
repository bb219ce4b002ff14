package unnamed;

/** A point where a block's text is split: the text offset and the index of the line that starts there. */
public final class MatchRange {
    public final int offset;
    public final int anchorIndex;

    public MatchRange(int offset, int anchorIndex) {
        this.offset = offset;
        this.anchorIndex = anchorIndex;
    }
}
