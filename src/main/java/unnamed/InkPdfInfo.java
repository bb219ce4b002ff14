package unnamed;

/** What the ink code knows of the PDF a sidecar belongs to: its page count. */
public final class InkPdfInfo {
    /** Pages of the PDF; ink on a page at or past this index has no page to sit on. */
    public final int pageCount;

    public InkPdfInfo(int pageCount) {
        this.pageCount = pageCount;
    }
}
