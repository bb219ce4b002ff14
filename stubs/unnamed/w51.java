// Stands in for material3's HorizontalDivider (androidx.compose.material3.DividerKt) under its
// minified name. The Kotlin function takes value classes (Dp, Color), so its JVM name carries a
// hash suffix that Java source cannot spell; it is reached by method handle.
package unnamed;

import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;

/** Material horizontal divider. */
public final class w51 {

    private static final MethodHandle HORIZONTAL_DIVIDER = DividerCalls.find("HorizontalDivider-9IZ8Weo");

    private w51() {
    }

    /**
     * A horizontal line of thickness dp in color (a packed Color value); changed and defaults are
     * the real function's flags and default mask.
     */
    public static void a(Modifier modifier, float thickness, long color, cx1 composer, int changed, int defaults) {
        DividerCalls.call(HORIZONTAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }
}
