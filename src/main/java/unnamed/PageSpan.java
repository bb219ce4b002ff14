package unnamed;

/** A found span, from start to end; search results sort by start, then by end. */
public final class PageSpan {
    public final int start;
    public final int end;

    public PageSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
