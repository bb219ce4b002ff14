// Stand-in for material3's VerticalDivider (androidx.compose.material3.DividerKt) under a made-up
// name, as the settings screen calls it; it hands on to VerticalDividers.
package unnamed;

import androidx.compose.ui.Modifier;

/** Material dividers. */
public final class Dividers {

    private Dividers() {
    }

    /**
     * VerticalDivider() with every argument at its default. The call carries no default mask: the
     * modifier, thickness and colour it passes (null, 0, 0) are the placeholders of defaulted
     * arguments, so the divider takes Modifier, DividerDefaults.Thickness and DividerDefaults.color.
     */
    public static void vertical(Modifier modifier, float thickness, long color, cx1 composer, int changed) {
        VerticalDividers.draw(modifier != null ? modifier : Modifier.Companion, thickness, color, composer, changed, 7);
    }

    /**
     * HorizontalDivider(modifier, thickness, color): a horizontal line of thickness dp in color (a
     * packed Color value); changed and defaults are the real function's flags and default mask.
     */
    public static void horizontal(Modifier modifier, float thickness, long color, cx1 composer, int changed,
            int defaults) {
        DividerCalls.call(DividerCalls.find("HorizontalDivider-9IZ8Weo"), modifier, thickness, color, composer,
                changed, defaults);
    }
}
