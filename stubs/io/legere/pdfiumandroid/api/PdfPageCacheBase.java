// Stand-in for io.legere.pdfiumandroid.api.PdfPageCacheBase of pdfium for Android (not served
// here): the step its page cache runs when an open page leaves the cache. Pages of the PDFBox
// stand-in are Closeable like pdfium's.
package io.legere.pdfiumandroid.api;

import java.util.Map;

/** The release step of a cache of open pages. */
public final class PdfPageCacheBase {

    private PdfPageCacheBase() {
    }

    /**
     * Closes what left the cache: the value of a removal entry (a Guava removal notification is a
     * Map.Entry), or the removed object itself; anything not closeable is left alone.
     */
    public static void h(Object removed) throws Exception {
        Object value = removed instanceof Map.Entry ? ((Map.Entry<?, ?>) removed).getValue() : removed;
        if (value instanceof AutoCloseable) {
            ((AutoCloseable) value).close();
        }
    }
}
