// Stands in for okhttp3.HttpUrl.Builder under a made-up name: parse(base, link) resolves link
// against base, path sets the encoded path, build hands back the URL.
package unnamed;

/** Builds a URL, from a base and a link or from an existing URL. */
public final class HttpUrlBuilder {
    private okhttp3.HttpUrl.Builder builder;

    public HttpUrlBuilder() {
    }

    HttpUrlBuilder(okhttp3.HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /** Resolves link against base; IllegalArgumentException when that gives no URL. */
    public HttpUrlBuilder parse(HttpUrl base, String link) {
        okhttp3.HttpUrl.Builder parsed = base == null ? okhttp3.HttpUrl.get(link).newBuilder() : base.url.newBuilder(link);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + link);
        }
        this.builder = parsed;
        return this;
    }

    /** Sets the encoded path, which must start with "/". */
    public HttpUrlBuilder path(String encodedPath) {
        builder.encodedPath(encodedPath);
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(builder.build());
    }
}
