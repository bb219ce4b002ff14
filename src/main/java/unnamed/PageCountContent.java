package unnamed;

/** The page-count card: the current page of the count. */
public final class PageCountContent implements dw1 {
    private final ReaderViewModel reader;

    public PageCountContent(ReaderViewModel reader, boolean showToolbar, boolean smallWindow, boolean mirrored) {
        this.reader = reader;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderOverlays.pageControls(reader, null, (cx1) composer, 0);
        return ca7.a;
    }
}
