package unnamed;

/** The state of one ink panel of InkPanels.panel: its title and whether it is open. */
public final class InkPanelState {
    /** The panel's title, shown in its header. */
    public final String title;
    /** Boolean.TRUE while the panel shows its content. */
    public final MutableState2 expanded;

    public InkPanelState(String title, boolean expanded) {
        this.title = title;
        this.expanded = StateFactory.newState(Boolean.valueOf(expanded));
    }
}
