package unnamed;

/** An edit of a line's text: length chars from start replaced what was. */
public final class LineEdit {
    public final int start;
    public final int length;
    public final String was;

    public LineEdit(int start, int length, String was) {
        this.start = start;
        this.length = length;
        this.was = was;
    }
}
