package unnamed;

/** The characters start until end of a block's text that a stroke covers on its lines. */
public final class LabelSpan {
    public final ContentBlock block;
    public final QuoteAnchor anchor;
    public final int start;
    public final int end;

    public LabelSpan(ContentBlock block, QuoteAnchor anchor, int start, int end) {
        this.block = block;
        this.anchor = anchor;
        this.start = start;
        this.end = end;
    }
}
