package unnamed;

/**
 * The scheme a WebDAV server is reached by, picked beside the URL field; stored by id under
 * "scheme" in the account's "webdav" preferences.
 */
public enum WebDavScheme {
    HTTPS("https", "HTTPS"),
    HTTP("http", "HTTP");

    /** The URL scheme, as stored. */
    public final String id;
    /** The name shown for it. */
    public final String label;

    WebDavScheme(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
