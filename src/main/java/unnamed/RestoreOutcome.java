package unnamed;

/** How a purchase restore ended; key is the value recorded in analytics. */
public enum RestoreOutcome {
    RESTORED("restored"),
    NOTHING("nothing"),
    FAILED("failed");

    public final String key;

    RestoreOutcome(String key) {
        this.key = key;
    }
}
