// Stands in for androidx.compose.ui.unit.DpKt.DpSize(width, height) under a made-up name.
package unnamed;

/** Packing of sizes in one long. */
public final class SizePacking {
    private SizePacking() {
    }

    /** A packed DpSize of the given dp width and height (float bits, width high, height low). */
    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
