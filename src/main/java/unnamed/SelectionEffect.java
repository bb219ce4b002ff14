package unnamed;

/** The effect run when a selection appears or goes: the chrome hides while one is shown. */
public final class SelectionEffect implements dw1 {
    private final boolean hasSelection;
    private final dw1 chromeToggle;

    public SelectionEffect(boolean hasSelection, dw1 chromeToggle, ReaderViewModel reader, Object continuation, int kind) {
        this.hasSelection = hasSelection;
        this.chromeToggle = chromeToggle;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return chromeToggle.invoke(!hasSelection, null);
    }
}
