package unnamed;

/** How the trial sheet was left, sent as "result". */
public enum TrialSheetResult {
    STARTED("started");

    /** The text sent with the event. */
    public final String value;

    TrialSheetResult(String value) {
        this.value = value;
    }
}
