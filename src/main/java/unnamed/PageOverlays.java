package unnamed;

/** What shows over the reader's pages, as the page screen's render functions show it. */
public final class PageOverlays {

    private PageOverlays() {
    }

    /**
     * Shows the focused pane's message and its selection actions. pageState and
     * themeColumnController are the page body's, handed to the overlays that need them.
     */
    public static void show(PageHost pageHost, LinkHandler pageState, PageActions pageActions,
            ThemeColumnController themeColumnController, cx1 composer, int changed) {
        ReaderScreenPartsKt.PageOverlays(pageHost, pageActions, composer.getComposer(), 0);
    }
}
