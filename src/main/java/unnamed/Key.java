package unnamed;

/**
 * The control through which the user reached a feature, as the analytics events report it under
 * "via".
 */
public enum Key {
    /** A button on the screen, such as the one in a banner or a dialog. */
    BUTTON("button"),
    /** An entry of a menu. */
    MENU("menu"),
    /** A button of the reader's toolbar. */
    TOOLBAR("toolbar"),
    /** A shortcut of the hardware keyboard. */
    KEYBOARD("keyboard"),
    /** An entry of a long-press menu. */
    CONTEXT_MENU("context_menu");

    /** The value sent with the event. */
    public final String value;

    Key(String value) {
        this.value = value;
    }
}
