package unnamed;

/**
 * Base of the vector path commands (the app's copy of Compose's PathNode). The subclasses pass the
 * mask of the flags they leave at their default: bit 0 clear marks a curve, bit 1 clear marks a
 * quadratic curve.
 */
public abstract class OffsetBase {
    public final boolean isCurve;
    public final boolean isQuad;

    public OffsetBase(int defaultsMask) {
        this.isCurve = (defaultsMask & 1) == 0;
        this.isQuad = (defaultsMask & 2) == 0;
    }
}
