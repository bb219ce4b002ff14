// Stand-in for androidx.compose.ui.geometry.Offset's operators under a made-up name, on offsets
// packed as the Java code holds them: x in the high and y in the low 32 bits, as floats.
package unnamed;

/** Arithmetic on packed offsets. */
public final class Offsets {
    private Offsets() {
    }

    /** The offset with both coordinates multiplied by factor (Offset.times). */
    public static long times(float factor, long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) * factor;
        float y = Float.intBitsToFloat((int) offset) * factor;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
