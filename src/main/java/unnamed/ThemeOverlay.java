package unnamed;

/** The title of the document body over the reader. */
public final class ThemeOverlay {
    private ThemeOverlay() {
    }

    /** Shows theme's title over the top of the reader, with its two callbacks. */
    public static void show(ThemeState theme, cx1 composer, int changed) {
        ReaderPanesKt.ThemeTitleOverlay(theme, composer.getComposer(), 0);
    }
}
