package unnamed;

/**
 * What the stylus side button does ("stylusButton"). The constant name is what the preferences
 * store; the ink handlers switch on the ordinal.
 */
public enum StylusButton {
    /** Erases while held, and a press toggles between pen and eraser. */
    TOGGLE_ERASER,
    /** A press goes back to the tool used before. */
    PREVIOUS_TOOL,
    /** The button is ignored. */
    NONE
}
