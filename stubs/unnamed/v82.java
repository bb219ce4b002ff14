// Stands in for okhttp3.HttpUrl.Builder under its minified name, as it parses a link against a base
// URL: c parses the link, a builds the URL.
package unnamed;

import okhttp3.HttpUrl;

/** Builds a URL from a link relative to a base URL. */
public final class v82 {
    private final HttpUrl base;
    private HttpUrl.Builder builder;

    public v82(HttpUrl base) {
        this.base = base;
        this.builder = base.newBuilder();
    }

    /** Parses link against the base URL; IllegalArgumentException when it is not a valid URL. */
    public void c(String link) {
        HttpUrl.Builder parsed = this.base.newBuilder(link);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + link);
        }
        this.builder = parsed;
    }

    /** The URL built. */
    public w82 a() {
        return new w82(this.builder.build());
    }
}
