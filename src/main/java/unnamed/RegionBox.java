package unnamed;

/**
 * One text region that PageTurnDetector.selectionRegions finds for a selection: the box of a run
 * of characters, in page coordinates, given by its four edges.
 */
public final class RegionBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RegionBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
