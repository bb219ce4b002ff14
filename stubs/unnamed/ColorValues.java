// Stand-in for androidx.compose.ui.graphics.ColorKt under a made-up name: the Color(Long) factory
// that turns 0xAARRGGBB into Compose's packed color value.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/** Compose colors made from ARGB values. */
public final class ColorValues {
    private ColorValues() {
    }

    /** Color(argb): the packed Compose color of an sRGB 0xAARRGGBB value. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
