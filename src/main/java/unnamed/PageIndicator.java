package unnamed;

/** The page indicator of the second reader screen; the layout state holds no page number, so it shows none. */
public final class PageIndicator {
    private PageIndicator() {
    }

    public static void indicator(ReaderLayoutState layout, boolean visible, cx1 composer, int changed) {
    }
}
