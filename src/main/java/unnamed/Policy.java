package unnamed;

/** A policy that the check-text result list's field rows show after a field's value: its label. */
public final class Policy {
    public final String label;

    public Policy(String label) {
        this.label = label;
    }
}
