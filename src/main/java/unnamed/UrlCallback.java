package unnamed;

/** The address that ends a web flow: the web view hands a navigation to it back to the app. */
public final class UrlCallback {
    /** The address, without its query. */
    public final String prefix;

    public UrlCallback(String prefix) {
        this.prefix = prefix;
    }

    /** Whether url is this address, with or without a query or fragment. */
    public boolean matches(String url) {
        if (!url.startsWith(this.prefix)) {
            return false;
        }
        return url.length() == this.prefix.length() || "?#".indexOf(url.charAt(this.prefix.length())) >= 0;
    }
}
