// Stand-in for material3's Surface (androidx.compose.material3.SurfaceKt.Surface) under a made-up
// name, as the reader's banners call it: a modifier, a shape and the content, with the theme's
// colours and no elevation or border. It hands on to Surfaces with the callers' masks renumbered:
// the content's slot 2 is the served Surface's slot 7.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/** The banner surface. */
public final class SurfaceHost {

    /** Default bits of the served Surface's color, contentColor, tonalElevation, shadowElevation and border. */
    private static final int THEME_DEFAULTS = 0x7C;

    private SurfaceHost() {
    }

    /**
     * Emits a surface behind content. Bits 0 and 1 of defaults mark the modifier and the shape as
     * not given; changed numbers modifier, shape and content as slots 0 to 2.
     */
    public static void surface(Modifier modifier, Shape shape, Function2 content, cx1 composer, int changed,
            int defaults) {
        int surfaceChanged = (changed & 0x7F) | (changed >> 7 & 7) << 22;
        Surfaces.surface(modifier, shape, 0L, 0L, 0.0F, 0.0F, null, content, composer, surfaceChanged,
                (defaults & 3) | THEME_DEFAULTS);
    }
}
