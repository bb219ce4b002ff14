package unnamed;

/** A selected run of characters in a page block, from start (inclusive) to end (exclusive). */
public final class SelectionRange {
    public final PageBlockContent block;
    public final int start;
    public final int end;

    public SelectionRange(PageBlockContent block, int start, int end) {
        this.block = block;
        this.start = start;
        this.end = end;
    }

    /** The selected characters. */
    public String getText() {
        return block.text.substring(start, end);
    }

    /** The page the selection stands on. */
    public int getPageIndex() {
        return block.page;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionRange)) {
            return false;
        }
        SelectionRange range = (SelectionRange) other;
        return block == range.block && start == range.start && end == range.end;
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(block) * 31 + start) * 31 + end;
    }
}
