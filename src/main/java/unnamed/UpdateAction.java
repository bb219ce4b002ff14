package unnamed;

/** What the user did with an update prompt, sent as "action". */
public enum UpdateAction {
    LATER("later"),
    UPDATE("update");

    /** The text sent with the event. */
    public final String value;

    UpdateAction(String value) {
        this.value = value;
    }
}
