// Stands in for okhttp3.HttpUrl under its minified name (a final class, so wrapped): f starts a
// builder that resolves links against this URL, b is the URL's text.
package unnamed;

import okhttp3.HttpUrl;

/** An http or https URL. */
public final class w82 {
    public final HttpUrl url;

    public w82(HttpUrl url) {
        this.url = url;
    }

    /** A builder for a URL given relative to this one. */
    public v82 f() {
        return new v82(this.url);
    }

    /** The URL as text. */
    public String b() {
        return this.url.toString();
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
