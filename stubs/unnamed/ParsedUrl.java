// Stands in for okhttp3.HttpUrl under a made-up name, with the parts the code reads as fields; it
// wraps the real HttpUrl, which is final.
package unnamed;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/** A parsed http or https URL. */
public final class ParsedUrl {
    public final HttpUrl url;
    /** The host, lowercased and decoded (HttpUrl.host). */
    public final String host;
    /** The decoded path segments (HttpUrl.pathSegments). */
    public final ArrayList<String> pathSegments;

    public ParsedUrl(HttpUrl url) {
        this.url = url;
        this.host = url.host();
        this.pathSegments = new ArrayList<>(url.pathSegments());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
