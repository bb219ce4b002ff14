package unnamed;

/** The progress shown over the screen while the reader exports (4), prints (5) or renders (6). */
public final class OverlayContent implements dw1 {
    public OverlayContent(ReaderViewModel reader, int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderPanels.progress((cx1) composer);
        return ca7.a;
    }
}
