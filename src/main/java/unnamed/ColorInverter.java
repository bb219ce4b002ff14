package unnamed;

/** Inverts single colors the way the margin strip view inverts its page tiles in darkened mode. */
public final class ColorInverter {
    /**
     * color passed through MarginStripView.invertMatrix: lightness is inverted while the hue is
     * kept, so white becomes black and a light yellow a dark yellow. Alpha is kept.
     */
    public int smartInverted(int color) {
        float[] m = MarginStripView.invertMatrix;
        int r = color >> 16 & 0xff;
        int g = color >> 8 & 0xff;
        int b = color & 0xff;
        int[] out = new int[3];
        for (int row = 0; row < 3; row++) {
            float value = m[row * 5] * r + m[row * 5 + 1] * g + m[row * 5 + 2] * b + m[row * 5 + 4];
            out[row] = Math.max(0, Math.min(255, Math.round(value)));
        }
        return color & 0xff000000 | out[0] << 16 | out[1] << 8 | out[2];
    }
}
