package unnamed;

/** What a carry between two accounts claims: a purchase or a trial. */
public enum ClaimKind {
    PURCHASE("purchase"),
    TRIAL("trial");

    public final String label;

    ClaimKind(String label) {
        this.label = label;
    }
}
