package unnamed;

import java.util.List;

/**
 * A span of a node's own text matched to its source: the characters in the node's text (end
 * excluded), the node's key, and the ranges of block text (Range) that the span comes from.
 */
public final class SpanMatch {
    public final hg2 range;
    public final String key;
    public final List ranges;

    public SpanMatch(hg2 range, String key, List ranges) {
        this.range = range;
        this.key = key;
        this.ranges = ranges;
    }
}
