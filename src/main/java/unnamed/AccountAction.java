package unnamed;

/** What an account change did, sent as "action" of Account.changed. */
public enum AccountAction {
    /** A new account was signed in and added to the list. */
    ADDED("added");

    /** The text sent with the event. */
    public final String value;

    AccountAction(String value) {
        this.value = value;
    }
}
