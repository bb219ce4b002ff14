// Stand-in for Compose's TextContextMenuItem (foundation 1.8, absent from the served 1.7.5) under a
// made-up name: a labelled item of a text context menu with an optional icon.
package unnamed;

/** A menu item: its key, label, icon (a theme attribute, 0 for none) and click. */
public final class ActionItem implements MenuEntry {
    public final Object key;
    public final String label;
    public final int iconId;
    /** Run on click with the menu's MenuCallbacks (a Function1). */
    public final Object onClick;

    public ActionItem(Object key, String label, int iconId, Object onClick) {
        this.key = key;
        this.label = label;
        this.iconId = iconId;
        this.onClick = onClick;
    }
}
