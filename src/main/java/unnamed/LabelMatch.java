package unnamed;

import java.util.List;

/**
 * The anchor segments (indices into the anchor's segments) whose extent on the page a stroke
 * covers, and the range of the anchor's text they hold (null when empty).
 */
public final class LabelMatch {
    public final ContentBlock block;
    public final QuoteAnchor anchor;
    public final List matched;
    public final hg2 range;

    public LabelMatch(ContentBlock block, QuoteAnchor anchor, List matched, hg2 range) {
        this.block = block;
        this.anchor = anchor;
        this.matched = matched;
        this.range = range;
    }
}
