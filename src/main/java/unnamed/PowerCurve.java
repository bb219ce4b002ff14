/*
 * Maps a double through a power curve. Mode 0 takes the exponent-th root; any other mode raises
 * the input to the exponent. Example: with exponent 2, input 9 gives 3 in mode 0 and 81 otherwise.
 */
package unnamed;

public final class PowerCurve implements DoubleTransformer {
    public final int mode;
    public final double exponent;

    public PowerCurve(double a, int mode) {
        this.mode = mode;
        this.exponent = a;
    }

    @Override
    public final double transform(double p) {
        // Negative inputs are clamped to zero before applying the power.
        switch (mode) {
            case 0:
                return Math.pow(p < 0.0 ? 0.0 : p, 1.0 / exponent);
            default:
                return Math.pow(p < 0.0 ? 0.0 : p, exponent);
        }
    }
}
