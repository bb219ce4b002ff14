package unnamed;

/** How an import ended, sent as "outcome". */
public enum ImportOutcome {
    CANCELLED("cancelled"),
    FAILED("failed"),
    OK("ok"),
    PARTIAL("partial");

    /** The text sent with the event. */
    public final String value;

    ImportOutcome(String value) {
        this.value = value;
    }
}
