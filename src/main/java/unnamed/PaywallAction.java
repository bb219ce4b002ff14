package unnamed;

/** What the user did on the paywall, sent as "action". */
public enum PaywallAction {
    BUY("buy"),
    CLOSE("close"),
    START_TRIAL("start_trial"),
    RESTORE("restore");

    /** The text sent with the event. */
    public final String value;

    PaywallAction(String value) {
        this.value = value;
    }
}
