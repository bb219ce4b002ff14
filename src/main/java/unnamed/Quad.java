package unnamed;

/** A line box of a reading AST block, corners in order, and its page. */
public final class Quad {
    public final double left, top, right, bottom;
    public final int page;

    public Quad(double left, double top, double right, double bottom, int page) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.page = page;
    }
}
