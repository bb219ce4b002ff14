// Stand-in for material3's Surface (androidx.compose.material3.SurfaceKt.Surface) under a minified name, as the read-aloud player lays out its bar: the caller's modifier and content, the theme's colours, raised by 3 dp.
package unnamed;

import kotlin.jvm.functions.Function2;

/** The read-aloud bar's surface. */
public final class e0a {

    /** Default bits of the served Surface's shape, color, contentColor, shadowElevation and border. */
    private static final int THEME_DEFAULTS = 0x6E;

    private e0a() {
    }

    /**
     * Emits a surface behind content. changed numbers modifier and content as slots 0 and 1; the
     * served Surface has the content at slot 7.
     */
    public static void b(xk3 modifier, Function2 content, cx1 composer, int changed) {
        int surfaceChanged = (changed & 0xF) | (changed >> 4 & 7) << 22;
        Surfaces.surface(modifier, null, 0L, 0L, 3.0F, 0.0F, null, content, composer, surfaceChanged, THEME_DEFAULTS);
    }
}
