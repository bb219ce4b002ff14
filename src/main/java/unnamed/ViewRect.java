package unnamed;

/** A rectangle in a view, in pixels: its top left corner and its size. */
public final class ViewRect {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public ViewRect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
