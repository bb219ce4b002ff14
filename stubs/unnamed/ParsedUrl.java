// Stands in for okhttp3.HttpUrl under a made-up name, with the parts the code reads as fields; it
// wraps the real HttpUrl, which is final. It is the same URL as HttpUrl, the name the WebDAV
// client uses, so a server's URL passes wherever an HttpUrl is taken.
package unnamed;

/** A parsed http or https URL. */
public final class ParsedUrl extends HttpUrl {

    public ParsedUrl(okhttp3.HttpUrl url) {
        super(url);
    }
}
