// Stand-in for io.legere.pdfiumandroid.api.Bookmark of pdfium for Android (not served here), over
// Apache PDFBox: one entry of a document's outline, read by PdfDocumentKt from the PDF's outline.
package io.legere.pdfiumandroid.api;

import java.util.List;

/** An outline (bookmark) entry with the entries nested under it. */
public final class Bookmark {

    private final String title;
    private final long pageIdx;
    private final List<Bookmark> children;

    public Bookmark(String title, long pageIdx, List<Bookmark> children) {
        this.title = title;
        this.pageIdx = pageIdx;
        this.children = children;
    }

    /** The entry's title, or null when it has none. */
    public String getTitle() {
        return this.title;
    }

    /** The zero-based index of the page the entry points to, or -1 when it points to none. */
    public long getPageIdx() {
        return this.pageIdx;
    }

    /** The entries nested under this one, in outline order. */
    public List<Bookmark> getChildren() {
        return this.children;
    }
}
