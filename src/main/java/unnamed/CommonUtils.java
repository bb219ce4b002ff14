package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Equality and the theming of single colors, as the margin strip view calls them. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** True when both are null or first.equals(second), as Kotlin's ==. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * color as it shows on the themed page. Darkened, its RGB goes through invert; a tint (page RGB,
     * null for none) multiplies each channel by the tint's channel / 255, as the tile color filter
     * does, and applies when not darkened or when tintWhenDarkened is set. Alpha is kept.
     */
    public static int adjustColor(int color, boolean darkened, Integer tint, boolean tintWhenDarkened,
            Function1<Object, Object> invert) {
        int result = color;
        if (darkened) {
            result = result & 0xff000000 | ((Number) invert.invoke(result)).intValue() & 0xffffff;
        }
        if (tint != null && (!darkened || tintWhenDarkened)) {
            int t = tint.intValue();
            int r = (result >> 16 & 0xff) * (t >> 16 & 0xff) / 255;
            int g = (result >> 8 & 0xff) * (t >> 8 & 0xff) / 255;
            int b = (result & 0xff) * (t & 0xff) / 255;
            result = result & 0xff000000 | r << 16 | g << 8 | b;
        }
        return result;
    }
}
