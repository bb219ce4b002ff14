package unnamed;

/** The page of the web sign-in that failed; tag is sent as "page" with Auth.failed. */
public enum SignInPage {
    LOGIN("login"),
    CONSENT("consent"),
    REDIRECT("redirect");

    public final String tag;

    SignInPage(String tag) {
        this.tag = tag;
    }
}
