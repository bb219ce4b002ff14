/*
 * Wraps a native PDF handle, where a handle of 0 means closed. Every method that reads the handle
 * holds the object's monitor, so close cannot run in the middle of an open or a page read. getPage
 * decodes the page's glyphs, then may add decoded annotations, then adds span data when some item
 * needs it. Each later stage returns a copy of the page.
 */
package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;

public final class NativeDocument implements Closeable {
    public final int pageCount;
    /**
     * Never reset to anything but 0, and only by close.
     */
    public long handle;

    public NativeDocument(long handle) {
        this.handle = handle;
        // Read once, so pageCount keeps its value after close.
        int f = BradaniaCore.pdfPageCount(handle);
        // A negative count from the native side means no pages.
        this.pageCount = f < 0 ? 0 : f;
    }

    public static DocumentSession openFromBytes(NativeDocument document, byte[] bytes) {
        synchronized (document) {
            // Locks on the document, so it cannot open against a handle being closed at the same
            // time.
            if (document.handle == 0) return null;
            long ctx = BradaniaCore.linesOpen(document.handle, bytes);
            // Only a positive context counts as success; 0 or a negative value gives null.
            return ctx > 0 ? new DocumentSession(ctx) : null;
        }
    }

    @Override
    public final synchronized void close() {
        // Calling close again does nothing, so the native close runs at most once.
        if (handle == 0) return;
        BradaniaCore.pdfClose(handle);
        handle = 0;
    }

    /** Whether the document is closed: its handle is 0. */
    public final synchronized boolean getClosed() {
        return handle == 0;
    }

    public final PageModel getPage(int index, boolean includeAnnotations) {
        synchronized (this) {
            // A closed document, an index outside 0 to pageCount-1, or missing glyph data all give
            // null.
            if (handle == 0 || index < 0 || index >= pageCount) return null;

            byte[] data = BradaniaCore.pdfPageGlyphs(handle, index);
            if (data == null) return null;

            PageModel page = (PageModel) PageDecoder.decode(data);
            // Links the decoded page back to this document.
            page.source = this;

            // Load annotations if requested
            if (includeAnnotations) {
                PageArtifacts annotations = null;
                // Re-enters the monitor already held, since Java monitors are reentrant, so the
                // lock is never released between stages.
                synchronized (NativeDocument.this) {
                    if (handle != 0 && index >= 0 && index < pageCount) {
                        try {
                            byte[] annBytes = BradaniaCore.pdfPageArtifacts(handle, index);
                            annotations = annBytes != null ? (PageArtifacts) AnnotationDecoder.decode(annBytes) : null;
                        } catch (IllegalArgumentException ignored) {
                            // Undecodable annotation data counts as none
                        }
                    }
                }
                if (annotations != null) {
                    // A page is copied only when the annotations decoded; otherwise the plain page
                    // goes on.
                    page = (PageModel) PageModel.copy(page, null, annotations, 1);
                }
            }

            // Span data is only loaded when some item carries flag 128.
            boolean needsSpans = false;
            Iterator spanLoop = IntRangeUtils.range(0, page.itemCount()).iterator();
            while (((IndexIterator) spanLoop).hasNext) {
                // A page with items 0 to 2 where item 1 has flag 128 stops the scan at item 1 and
                // loads spans.
                if (page.hasFlag(((IndexIterator) spanLoop).nextInt(), 128)) {
                    needsSpans = true;
                    break;
                }
            }
            if (!needsSpans) return page;

            List spans;
            synchronized (NativeDocument.this) {
                if (handle != 0 && index >= 0 && index < pageCount) {
                    byte[] spanBytes = BradaniaCore.pdfEmbeddedStructure(handle, index);
                    spans = spanBytes != null ? SpanDecoder.decode(spanBytes) : null;
                } else {
                    spans = null;
                }
            }
            // Missing span bytes give an empty list, so the copy is still made.
            return (PageModel) PageModel.copy(page, spans != null ? spans : EmptyValues.EMPTY_LIST, null, 2);
        }
    }
}
