package unnamed;

/** The effect run when the window class changes: large screens dock the side panel. */
public final class LayoutModeEffect implements dw1 {
    private final boolean largeScreen;
    private final ReaderLayoutState layout;

    public LayoutModeEffect(boolean largeScreen, ReaderLayoutState layout, Object continuation) {
        this.largeScreen = largeScreen;
        this.layout = layout;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        layout.dockedState.setValue(largeScreen);
        return ca7.a;
    }
}
