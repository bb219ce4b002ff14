package unnamed;

/** Measures a height within a block as a share of its text, from its first character to its end. */
public final class SegmentScorer {
    public final TextCursor start;
    public final TextCursor end;
    public final int kind;

    public SegmentScorer(TextCursor start, TextCursor end, int kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    /** y's share (0 to 1) of the text, spread evenly over height; null for a block without text. */
    public Float fraction(float y, float height) {
        return end.offset > start.offset ? Math.max(0.0F, Math.min(1.0F, y / height)) : null;
    }
}
