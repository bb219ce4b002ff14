package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Maps ranges of a node's source back to the blocks they came from. */
public final class Segments {
    private Segments() {
    }

    /**
     * The block ranges (Range, end excluded) that the source characters of range (both ends
     * included) came from, in source order; pieces outside range give nothing.
     */
    public static List collect(IndexProgression range, SourceMap map) {
        ArrayList ranges = new ArrayList();
        for (SourcePiece piece : (List<SourcePiece>) map.items) {
            int from = Math.max(range.first, piece.start);
            int to = Math.min(range.last + 1, piece.start + piece.length);
            if (to <= from) {
                continue;
            }
            int blockFrom = piece.blockStart + from - piece.start;
            int blockTo = piece.blockStart + to - piece.start;
            ranges.add(new Range(MathUtils.range(blockFrom, blockTo), piece.key));
        }
        return ranges;
    }
}
