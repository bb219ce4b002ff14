package unnamed;

/** How the trial sheet was left, sent as "result". */
public enum TrialSheetResult {
    STARTED("started"),
    /** The trial could not start because no account is signed in. */
    NEEDS_SIGN_IN("needs_sign_in"),
    /** The trial start was refused or failed. */
    FAILED("failed");

    /** The text sent with the event. */
    public final String value;

    TrialSheetResult(String value) {
        this.value = value;
    }
}
