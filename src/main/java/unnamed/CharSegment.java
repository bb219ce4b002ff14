package unnamed;

/**
 * An anchor segment as stroke snapping matches it: its page number, its extent from bottom to top
 * on the page, and its length characters from start in the anchor's text.
 */
public final class CharSegment {
    public final int index;
    public final Span bounds;
    public final int start;
    public final int length;

    public CharSegment(int index, Span bounds, int start, int length) {
        this.index = index;
        this.bounds = bounds;
        this.start = start;
        this.length = length;
    }
}
