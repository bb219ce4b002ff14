package unnamed;

/** The page image overlay of a pane, as the page screen's render functions show it. */
public final class PageImageOverlay {

    private PageImageOverlay() {
    }

    /**
     * Shows image over the reader. onSelect (may be null) takes a tap on the image, onLink a link
     * of the image, onDismiss closes it; hostOverlay tells that the host shows an overlay of its own.
     */
    public static void show(PdfPageImage image, ValueCallback onSelect, boolean hostOverlay, DrawFunction onLink,
            SimpleCallback onDismiss, cx1 composer, int changed) {
        ReaderScreenPartsKt.PageImageOverlay(image, onSelect, hostOverlay, onLink, onDismiss, composer.getComposer(), 0);
    }
}
