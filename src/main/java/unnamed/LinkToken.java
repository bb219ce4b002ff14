package unnamed;

/** A link token the plan tracker reads its plan from: its type ("code", "jws", "device", ...), its scope and whether it checked out. */
public final class LinkToken {
    public final String type;
    public final String scope;
    public final boolean valid;

    public LinkToken(String type, String scope, boolean valid) {
        this.type = type;
        this.scope = scope;
        this.valid = valid;
    }
}
