package unnamed;

/**
 * A stretch of a node's source that one block gave: where it starts in the source, where it
 * starts in the block's text, its length and the block's id.
 */
public final class SourcePiece {
    public final String key;
    public final int start;
    public final int blockStart;
    public final int length;

    public SourcePiece(String key, int start, int blockStart, int length) {
        this.key = key;
        this.start = start;
        this.blockStart = blockStart;
        this.length = length;
    }

    /** The source offset of the block offset, or null when the block offset is outside this piece. */
    public Integer sourceOffset(int blockOffset) {
        int delta = blockOffset - this.blockStart;
        if (delta < 0 || delta >= this.length) {
            return null;
        }
        return this.start + delta;
    }
}
