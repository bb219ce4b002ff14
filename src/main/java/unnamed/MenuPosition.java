package unnamed;

/** Where the selection menu stands: over the content or at the bottom. */
public enum MenuPosition {
    TOP,
    BOTTOM
}
