package unnamed;

/**
 * The reader's menu and its annotation panel: whether each is open, and whether the menu stays
 * pinned open.
 */
public final class MenuState {
    /** Whether the menu is open. */
    public final MutableState2 menuOpen;
    /** Whether the annotation panel is open. */
    public final MutableState2 panelOpen;
    /** Whether the menu stays open; toggling the panel unpins it. */
    public boolean pinned;

    public MenuState(MutableState2 menuOpen, MutableState2 panelOpen) {
        this.menuOpen = menuOpen;
        this.panelOpen = panelOpen;
    }
}
