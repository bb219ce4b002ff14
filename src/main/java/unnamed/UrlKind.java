package unnamed;

/** The kind of page the sign-in web view shows; label is sent as "page" with Auth.failed. */
public enum UrlKind {
    /** The reference server's page that asks to grant the app access. */
    CONSENT("consent"),
    /** A sign-in form: the reference site's or its identity provider's. */
    LOGIN("login"),
    /** Any other page. */
    OTHER("other");

    public final String label;

    UrlKind(String label) {
        this.label = label;
    }
}
