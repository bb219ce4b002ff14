package unnamed;

/** Where in the reader an action was started, sent as "origin". */
public enum ActionOrigin {
    /** A highlight tapped in the reading view's text. */
    READING_MARKUP("reading_markup");

    /** The text sent with the event. */
    public final String value;

    ActionOrigin(String value) {
        this.value = value;
    }
}
