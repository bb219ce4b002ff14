package unnamed;

import android.graphics.RectF;

import io.legere.pdfiumandroid.api.Meta;

import java.util.List;

/** An open PDF as the reading-mode inspection reads it. Calls block while the document is read. */
public interface PdfHandle {
    /**
     * The page's box in PDF points, normalized so that top is above bottom (top > bottom), or null
     * when the page cannot be read.
     */
    RectF pageBox(int index);

    /** The document information, or null when there is none. */
    Meta meta();

    /** The number of pages. */
    int pageCount();

    /** The document's outline entries, in reading order; empty when it has none. */
    List<?> outline();
}
