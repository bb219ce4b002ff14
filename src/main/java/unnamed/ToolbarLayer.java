package unnamed;

/** The toolbar of the second reader screen; the layout state holds no tools, so it shows none. */
public final class ToolbarLayer {
    private ToolbarLayer() {
    }

    public static void toolbar(ReaderLayoutState layout, boolean showToolbar, boolean mirrored, float width, float height, boolean visible, cx1 composer, int changed) {
    }
}
