package unnamed;

/**
 * Where one piece of a block's text lies in the joined text of the block: the piece's id, its
 * start and length there, and where the normalized piece starts inside its raw text.
 */
public final class BlockSpan {
    public final String id;
    public final int start;
    public final int length;
    public final int rawOffset;

    public BlockSpan(String id, int start, int length, int rawOffset) {
        this.id = id;
        this.start = start;
        this.length = length;
        this.rawOffset = rawOffset;
    }

    /**
     * A copy of span with the given values; mask bits 1, 2, 4 and 8 keep span's id, start, length
     * and rawOffset instead.
     */
    public static BlockSpan copy(BlockSpan span, int length, int unused, int mask) {
        return new BlockSpan(span.id, span.start, (mask & 4) != 0 ? span.length : length, span.rawOffset);
    }
}
