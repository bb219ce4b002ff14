package unnamed;

import java.util.ArrayList;

/** Maps a height on a block in the reading view to where it stands on the block's first PDF page. */
public final class LabelCostUtils {
    /**
     * The page height (PDF units, up from the bottom) that y on the block stands for: its share of
     * the block's text laid over the extent of the anchor's text on its first page; null when the
     * block has no text or that extent is empty.
     */
    public static Double positionAt(CharPosition bounds, float height, ContentBlock block, ArrayList infos, SegmentScorer scorer, float y) {
        SegmentInfo info = (SegmentInfo) infos.get(0);
        Float share = scorer.fraction(y - bounds.top, height);
        if (share == null || !(info.top > info.bottom)) {
            return null;
        }
        return (double) (info.top - share * (info.top - info.bottom));
    }
}
