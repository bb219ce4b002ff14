package unnamed;

/** The buyer's sign-in a Pro claim carries: e-mail (null to leave it out), token issuer and subject. */
public final class AuthUser {
    public final String email;
    public final String issuer;
    public final String subject;

    public AuthUser(String email, String issuer, String subject) {
        this.email = email;
        this.issuer = issuer;
        this.subject = subject;
    }
}
