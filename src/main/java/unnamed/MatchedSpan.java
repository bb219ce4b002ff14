package unnamed;

import android.graphics.RectF;

/**
 * One line of a matched block: where it starts in the block's text, the page it is on (0-based)
 * and its box on that page, in the units of the page's DocumentLayout.
 */
public final class MatchedSpan {
    /** Offset in the block text at which this line starts. */
    public final int index;
    public final int page;
    public final RectF rect;

    public MatchedSpan(int index, int page, RectF rect) {
        this.index = index;
        this.page = page;
        this.rect = rect;
    }
}
