package unnamed;

/**
 * Shows or hides the chrome of the second reader screen: invoke(show, unused). Large screens and
 * an open keyboard keep it; hidden chrome (immersive) stays hidden.
 */
public final class ChromeToggleLambda implements dw1 {
    private final po3 largeScreen;
    private final ReaderLayoutState layout;
    private final po3 hideChrome;
    private final po3 keyboardVisible;

    public ChromeToggleLambda(int kind, po3 largeScreen, ReaderLayoutState layout, po3 hideChrome, po3 keyboardVisible) {
        this.largeScreen = largeScreen;
        this.layout = layout;
        this.hideChrome = hideChrome;
        this.keyboardVisible = keyboardVisible;
    }

    @Override
    public Object invoke(Object show, Object unused) {
        boolean keep = (Boolean) largeScreen.getValue() || (Boolean) keyboardVisible.getValue();
        layout.chromeState.setValue(!(Boolean) hideChrome.getValue() && (keep || (Boolean) show));
        return ca7.a;
    }
}
