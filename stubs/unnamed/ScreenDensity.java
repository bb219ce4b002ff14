// Stand-in for androidx.compose.ui.unit.Density under a made-up name: the screen density that
// layouts and size conversions use. It is a real Density, and adds the conversions that the app
// calls under plain names (Compose's own are mangled and cannot be called from Java).
package unnamed;

import androidx.compose.ui.unit.Density;

/** A screen density: pixels per dp, and the font scale. */
public interface ScreenDensity extends Density {

    /** Packed Size and DpSize with both halves NaN: an unspecified size, passed through as is. */
    long UNSPECIFIED_SIZE = 0x7fc000007fc00000L;

    /** A pixel length in dp. */
    default float pxToDp(int px) {
        return px / getDensity();
    }

    /** A packed DpSize (width in the high 32 bits, height in the low, both float bits) as a packed pixel Size. */
    default long toPx(long dpSize) {
        if (dpSize == UNSPECIFIED_SIZE) {
            return dpSize;
        }
        float density = getDensity();
        return pack(Float.intBitsToFloat((int) (dpSize >> 32)) * density,
                Float.intBitsToFloat((int) dpSize) * density);
    }

    /** A packed pixel Size as a packed DpSize, the inverse of toPx. */
    default long toDp(long size) {
        if (size == UNSPECIFIED_SIZE) {
            return size;
        }
        float density = getDensity();
        return pack(Float.intBitsToFloat((int) (size >> 32)) / density,
                Float.intBitsToFloat((int) size) / density);
    }

    private static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
