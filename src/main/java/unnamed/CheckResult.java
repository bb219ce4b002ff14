package unnamed;

/** The result of a check-text translation: its text, what made it, and where it comes from. */
public final class CheckResult {
    public final String text;
    public final String source;
    public final ProvenanceInfo details;

    public CheckResult(String text, String source, ProvenanceInfo details) {
        this.text = text;
        this.source = source;
        this.details = details;
    }
}
