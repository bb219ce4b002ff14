package unnamed;

/**
 * A rectangle on a PDF page in page points (y growing upwards), with the 1-based page it lies on:
 * the rects of an annotation, and the rects a text block covers. The corners are given as stored,
 * so x0 may exceed x1 and y0 may exceed y1.
 */
public final class SourceRect {
    public final int page;
    public final double x0;
    public final double y0;
    public final double x1;
    public final double y1;

    public SourceRect(int page, double x0, double y0, double x1, double y1) {
        this.page = page;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }
}
