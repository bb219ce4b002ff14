package unnamed;

/** Where an anchor's text lies on one page: the page number and the top and bottom of its segments there. */
public final class SegmentInfo {
    public final int index;
    public float top;
    public float bottom;

    public SegmentInfo(int index, float top, float bottom) {
        this.index = index;
        this.top = top;
        this.bottom = bottom;
    }
}
