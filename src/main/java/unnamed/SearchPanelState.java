package unnamed;

/** The search panel of the second reader screen: open or not, and its query. */
public final class SearchPanelState {
    public final po3 openState = jw7.d(Boolean.FALSE), queryState = jw7.d("");

    public boolean isOpen() {
        return (Boolean) openState.getValue();
    }
}
