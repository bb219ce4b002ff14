package unnamed;

import android.graphics.RectF;

import java.util.List;

/**
 * A piece of a quote anchor's text as it stands on a page: its count characters from offset in the
 * anchor's text start at character start of the page's text. skipped holds the piece's characters
 * (0-based within it) that the page text lacks, breaks the positions before which the page text
 * holds one more character (a line break) than the piece; bounds is where the piece lies on the
 * page, top above bottom.
 */
public final class PageSegment {
    public final int pageIndex;
    public final int start;
    public final int count;
    public final int offset;
    public final List<Integer> skipped;
    public final List<Integer> breaks;
    public final RectF bounds;

    public PageSegment(int pageIndex, int start, int count, int offset, List<Integer> skipped, List<Integer> breaks, RectF bounds) {
        this.pageIndex = pageIndex;
        this.start = start;
        this.count = count;
        this.offset = offset;
        this.skipped = skipped;
        this.breaks = breaks;
        this.bounds = bounds;
    }

    /** The page-text offset just past the piece. */
    public int getEnd() {
        return OffsetMath.offsetEnd(start, count, skipped, breaks);
    }
}
