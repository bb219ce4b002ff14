package unnamed;

/** A line of a layout block: its page (a) and its character offset on that page (b). */
public final class LineRef {
    public final int a;
    public final int b;

    public LineRef(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
