package unnamed;

/** A sign-in that gave an account; clearCookies when the web page's cookies are to go. */
public final class SignedIn extends AuthOutcome {
    public final Account account;
    public final boolean clearCookies;

    public SignedIn(Account account, boolean clearCookies) {
        this.account = account;
        this.clearCookies = clearCookies;
    }
}
