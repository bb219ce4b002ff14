package unnamed;

/** The page a layout was made for: its index and size in points. */
public final class LayoutContext {
    public final int pageIndex;
    public final float width;
    public final float height;

    public LayoutContext(int pageIndex, float width, float height) {
        this.pageIndex = pageIndex;
        this.width = width;
        this.height = height;
    }
}
