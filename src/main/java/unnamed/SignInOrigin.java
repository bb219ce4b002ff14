package unnamed;

/** Where a web sign-in started; tag is sent as "from" with the sign-in events. */
public enum SignInOrigin {
    LIBRARY("library"),
    BANNER("banner"),
    LINK("link");

    public final String tag;

    SignInOrigin(String tag) {
        this.tag = tag;
    }
}
