package unnamed;

/** The pages of the second reader screen; it holds no page renderer, so they show none. */
public final class ReaderPages {
    private ReaderPages() {
    }

    public static void pages(h20 scope, ReaderLayoutState layout, CoordinatesHolder coordinates, float endPadding, boolean withPanel, cx1 composer, int changed) {
    }
}
