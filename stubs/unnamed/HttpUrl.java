// Stands in for okhttp3.HttpUrl under a made-up name, with the parts the WebDAV code reads as
// fields; it wraps the real HttpUrl, which is final. ParsedUrl is the same URL under another name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An http or https URL. */
public class HttpUrl {
    public final okhttp3.HttpUrl url;
    /** "http" or "https". */
    public final String scheme;
    /** The host, lowercased and decoded (HttpUrl.host). */
    public final String host;
    /** The decoded path segments (HttpUrl.pathSegments). */
    public final ArrayList<String> pathSegments;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.scheme = url.scheme();
        this.host = url.host();
        this.pathSegments = new ArrayList<>(url.pathSegments());
    }

    /** A builder that starts from this URL. */
    public HttpUrlBuilder builder() {
        return new HttpUrlBuilder(url.newBuilder());
    }

    /** The encoded path segments (HttpUrl.encodedPathSegments); a folder's ends with "". */
    public List<String> segments() {
        return url.encodedPathSegments();
    }

    /** The encoded path, e.g. "/dav/a%20b/" (HttpUrl.encodedPath). */
    public String path() {
        return url.encodedPath();
    }

    /** The same as path. */
    public String encoded() {
        return url.encodedPath();
    }

    /** The last non-empty decoded path segment, or the host for the root. */
    public String getName() {
        for (int i = pathSegments.size() - 1; i >= 0; i--) {
            if (!pathSegments.get(i).isEmpty()) {
                return pathSegments.get(i);
            }
        }
        return host;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
