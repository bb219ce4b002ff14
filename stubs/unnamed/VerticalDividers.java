// Stands in for material3's VerticalDivider (androidx.compose.material3.DividerKt), which the code
// reaches under the minified name d6a; that name belongs to another stand-in here, so the caller
// names this class. The JVM name of the function carries a hash suffix that Java source cannot
// spell; it is reached by method handle.
package unnamed;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;

/** Material vertical divider. */
public final class VerticalDividers {

    private static final MethodHandle VERTICAL_DIVIDER = DividerCalls.find("VerticalDivider-9IZ8Weo");

    private VerticalDividers() {
    }

    /**
     * A vertical line of thickness dp in color (a packed Color value); changed and defaults are
     * the real function's flags and default mask.
     */
    public static void draw(Modifier modifier, float thickness, long color, cx1 composer, int changed, int defaults) {
        DividerCalls.call(VERTICAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }
}
