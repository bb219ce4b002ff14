package unnamed;

/**
 * Pane in which a paper opens when its card on the shelf is tapped while two panes are shown
 * ("shelfCardActivation"). The constant name is what the preferences store.
 */
public enum ShelfCardActivation {
    ACTIVE_PANE,
    OTHER_PANE
}
