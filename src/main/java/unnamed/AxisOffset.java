package unnamed;

/** An offset along one layout axis. */
public final class AxisOffset {
    public final LayoutAxis axis;
    public final float offset;

    public AxisOffset(LayoutAxis axis, float offset) {
        this.axis = axis;
        this.offset = offset;
    }
}
