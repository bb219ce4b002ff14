// Stands in for Glance's text composable (androidx.glance.text.TextKt.Text) under a made-up name;
// it hands on to the real one with the real composer.
package unnamed;

import androidx.glance.GlanceModifier;
import androidx.glance.text.TextKt;

/** Text of an app widget. */
public final class LabelText {
    private LabelText() {
    }

    /**
     * Emits text in an app widget. A default bit set in defaults means the argument is not given
     * (bit 1 modifier, bit 2 style, bit 3 maxLines) and Glance's default is used.
     */
    public static void draw(String text, GlanceModifier modifier, LabelStyle style, int maxLines, cx1 composer,
            int changed, int defaults) {
        TextKt.Text(text, modifier, style == null ? null : style.style, maxLines, composer.getComposer(), changed,
                defaults);
    }
}
