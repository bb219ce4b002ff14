package unnamed;

/** Identity sent with an upgrade claim: buyer e-mail, buyer name and family invite code. */
public final class ClaimContext {
    public final String email;
    public final String name;
    public final String inviteCode;

    public ClaimContext(String email, String name, String inviteCode) {
        this.email = email;
        this.name = name;
        this.inviteCode = inviteCode;
    }
}
