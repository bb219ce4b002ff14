package unnamed;

/** The fixed composable contents of the second reader screen. */
public final class ReaderSingletons {
    /** The title of the reader's dialogs. */
    public static final um0 dialogTitle = new um0((dw1) (c, changed) -> {
        ReaderPanels.text(o98.c(android.R.string.dialog_alert_title, new Object[0], (cx1) c), (cx1) c);
        return ca7.a;
    }, false, 1160463517);
    /** The overlay shown while the sync overlay is up. */
    public static final um0 syncOverlay = new um0((dw1) (c, changed) -> {
        ReaderPanels.progress((cx1) c);
        return ca7.a;
    }, false, -1289370404);
    /** The overlay shown while the handwriting syncs. */
    public static final um0 syncingOverlay = new um0((dw1) (c, changed) -> {
        ReaderPanels.progress((cx1) c);
        return ca7.a;
    }, false, 517462013);

    private ReaderSingletons() {
    }
}
