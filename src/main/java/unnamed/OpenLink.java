/*
 * UI event carrying one url; two OpenLink events are equal exactly when their urls are equal, and
 * the hash is the url's hash, so url must be non-null.
 */
package unnamed;

public final class OpenLink implements UiEvent {
    public final String url;

    public OpenLink(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpenLink) && this.url.equals(((OpenLink) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtils.m("Open(url=", this.url, ")");
    }
}
