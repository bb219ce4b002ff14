package unnamed;

/** The page slider of the second reader screen on small windows; it shows none here. */
public final class PageSlider {
    private PageSlider() {
    }

    public static void slider(ReaderViewModel reader, float width, float height, cx1 composer, int changed) {
    }
}
