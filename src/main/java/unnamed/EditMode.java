package unnamed;

/** What started a sync, sent as its "trigger". */
public enum EditMode {
    EDIT("edit"),
    LEAVE("leave"),
    MANUAL("manual"),
    OPEN("open"),
    BACKGROUND("background");

    /** The text sent with the event. */
    public final String value;

    EditMode(String value) {
        this.value = value;
    }
}
