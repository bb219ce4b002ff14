package unnamed;

/** What happened to a family code, sent as "action" of Family.code. */
public enum FamilyAction {
    REJECTED("rejected");

    /** The text sent with the event. */
    public final String value;

    FamilyAction(String value) {
        this.value = value;
    }
}
