// Stand-in for material3's LocalShapes under a made-up name: the composition local of the theme's shape scale, read as the app's ShapeSizes; none is provided, so it reads the default scale.
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the theme's shapes. */
public final class ShapesLocal {

    /** The shape scale where the composer stands. */
    public static final ProvidableCompositionLocal<ShapeSizes> local = CompositionLocalKt.staticCompositionLocalOf(() -> new ShapeSizes());

    private ShapesLocal() {
    }
}
