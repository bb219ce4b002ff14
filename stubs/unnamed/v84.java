// Stands in for Compose foundation's pager interval content (PagerLayoutIntervalContent, internal
// to the library) under its minified name: what a pager shows, its page content, the key of each
// page and the page count.
package unnamed;

/** The content of a pager. */
public final class v84 {
    /** The composable body of one page: (scope, page, composer, changed). */
    public final fw1 pageContent;
    /** The key of a page by its index; null keys pages by index. */
    public final pv1 key;
    /** The number of pages. */
    public final int pageCount;

    public v84(fw1 pageContent, pv1 key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
