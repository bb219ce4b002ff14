package unnamed;

/** What the user did with a family notice, sent as "action". */
public enum FamilyNoticeAction {
    CLOSED("closed"),
    OPENED("opened"),
    SHOWN("shown");

    /** The text sent with the event. */
    public final String value;

    FamilyNoticeAction(String value) {
        this.value = value;
    }
}
