package unnamed;

import java.util.List;
import java.util.Map;

/** What the reading-mode inspection found in a PDF. */
public final class PdfInspection {
    /** The Producer entry, or null when missing or empty. */
    public final String producer;
    /** The Creator entry, or null when missing or empty. */
    public final String creator;
    /** The outline entries; empty when there are none. */
    public final List<?> outline;
    /** Page boxes by 1-based page number, for at most the first 500 pages; unreadable pages are left out. */
    public final Map<Integer, PageRect> bounds;
    /** The page count, 0 when it could not be read. */
    public final int pageCount;

    public PdfInspection(String producer, String creator, List<?> outline, Map<Integer, PageRect> bounds, int pageCount) {
        this.producer = producer;
        this.creator = creator;
        this.outline = outline;
        this.bounds = bounds;
        this.pageCount = pageCount;
    }
}
