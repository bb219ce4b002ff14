// Stands in for androidx.compose.ui.unit.IntSizeKt.toSize (IntSize.toSize()) under a made-up name.
package unnamed;

/** Conversions between packed sizes. */
public final class SizeConversions {
    private SizeConversions() {
    }

    /** A packed IntSize (int width high, int height low) as a packed Size of floats. */
    public static long toFloatSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
