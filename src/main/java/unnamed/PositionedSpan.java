package unnamed;

/**
 * A span of text placed on a page, as SpanFilter keeps it: its character range from start, its
 * line (negative when it is on none), its box, and whether it is kept when the box is empty.
 */
public final class PositionedSpan {
    public final int start;
    public final int length;
    public final int line;
    public final boolean keepEmpty;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PositionedSpan(int start, int length, int line, boolean keepEmpty, float left, float top, float right, float bottom) {
        this.start = start;
        this.length = length;
        this.line = line;
        this.keepEmpty = keepEmpty;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The index just after the span's last character. */
    public int end() {
        return start + length;
    }
}
