package unnamed;

import android.graphics.RectF;

/** A block of a page's text: its reading order, its box in page space, its link target and text. */
public final class TextBlock {
    public final int order;
    public final RectF bounds;
    /** The link the block's text points to; null for plain text. */
    public final String link;
    public final String text;

    public TextBlock(int order, RectF bounds, String link, String text) {
        this.order = order;
        this.bounds = bounds;
        this.link = link;
        this.text = text;
    }
}
