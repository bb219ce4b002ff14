package unnamed;

/** A marked range of text, from start (inclusive) to end (exclusive). */
public final class MarkedSpan {
    public final int start;
    public final int end;

    public MarkedSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
