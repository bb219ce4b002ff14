// Stands in for okhttp3.HttpUrl.Builder under a made-up name: parse(base, link) resolves link
// against base as HttpUrl.resolve does, and build() hands back the result.
package unnamed;

import okhttp3.HttpUrl;

/** Builds a URL from a base and a link relative to it. */
public final class ParsedUrlBuilder {
    private HttpUrl result;

    /** Resolves link against base; throws IllegalArgumentException when that gives no URL. */
    public ParsedUrlBuilder parse(ParsedUrl base, String link) {
        HttpUrl resolved = base == null ? HttpUrl.parse(link) : base.url.resolve(link);
        if (resolved == null) {
            throw new IllegalArgumentException("Invalid URL: " + link);
        }
        this.result = resolved;
        return this;
    }

    /** The URL made by parse. */
    public ParsedUrl build() {
        if (result == null) {
            throw new IllegalStateException("parse was not called");
        }
        return new ParsedUrl(result);
    }
}
