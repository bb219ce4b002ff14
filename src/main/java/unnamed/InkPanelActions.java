package unnamed;

/** What a tap on an ink panel's header does (InkPanels.panel). */
public final class InkPanelActions {
    /** Runs on a tap on the header. */
    public final nv1 onHeaderTap;

    public InkPanelActions(nv1 onHeaderTap) {
        this.onHeaderTap = onHeaderTap;
    }
}
