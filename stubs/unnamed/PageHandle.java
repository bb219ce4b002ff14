// Stand-in for an open page of pdfium for Android (not served here): a page that is released by
// closing it, as the pdfium stand-in's PdfPageCacheBase closes what leaves its cache.
package unnamed;

/** An open document page; closing it frees what it holds. */
public interface PageHandle extends AutoCloseable {
}
