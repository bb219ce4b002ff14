package unnamed;

/**
 * Kind of screen the app runs on, found by DisplayModeResolver at start.
 */
public enum DisplayMode {
    STANDARD,
    E_INK
}
