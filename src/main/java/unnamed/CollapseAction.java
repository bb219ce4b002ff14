package unnamed;

/** What the toolbar's sync does to the reader's panel: collapse it, or restore it. */
public enum CollapseAction {
    COLLAPSE,
    RESTORE
}
