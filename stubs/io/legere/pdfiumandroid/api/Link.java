// Stand-in for the link type of pdfium for Android (not served here), over Apache PDFBox: one link
// annotation of a page, read by PdfPageU from the page's annotations.
package io.legere.pdfiumandroid.api;

import android.graphics.RectF;

/** A link on a page: where it sits, and the page or URI it leads to. */
public final class Link {

    private final RectF bounds;
    private final Integer destPageIdx;
    private final String uri;

    public Link(RectF bounds, Integer destPageIdx, String uri) {
        this.bounds = bounds;
        this.destPageIdx = destPageIdx;
        this.uri = uri;
    }

    /** The link's area in page space (y up, so top is above bottom). */
    public RectF getBounds() {
        return this.bounds;
    }

    /** The zero-based page the link jumps to, or null when it leads to no page of this document. */
    public Integer getDestPageIdx() {
        return this.destPageIdx;
    }

    /** The URI the link opens, or null for a link within the document. */
    public String getUri() {
        return this.uri;
    }
}
