/*
 * Adapts AnchorMath.resolve to a two-argument function: the first argument is the CanvasDrawer,
 * the second a Float, and the stored anchors are passed along. Variant 0 passes false as the flag,
 * and any other variant passes true. The float result is returned boxed.
 */
package unnamed;

public final class MeasureLambda implements dw1 {
    public final int variant;
    public final Anchor[] anchors;

    public MeasureLambda(Anchor[] anchors, int variant) {
        this.variant = variant;
        this.anchors = anchors;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Anchor[] anchors = this.anchors;
        CanvasDrawer drawer = (CanvasDrawer) first;
        float floatValue = (Float) second;
        float result;
        switch (variant) {
            case 0:
                result = AnchorMath.resolve(drawer, false, anchors, floatValue);
                break;
            default:
                result = AnchorMath.resolve(drawer, true, anchors, floatValue);
                break;
        }
        return result;
    }
}
