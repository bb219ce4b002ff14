// Stand-in for material3's theme accessors (MaterialTheme.colorScheme, MaterialTheme.typography)
// and Compose's Alignment constants under a made-up name, as the purchase screen reads them.
package unnamed;

import androidx.compose.ui.Alignment;

/** Theme values and alignments of the Java composables. */
public final class ThemeValues {

    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();

    /** Alignment.Top. */
    public static final Alignment.Vertical topAlign = Alignment.Companion.getTop();

    /** Alignment.Start. */
    public static final Alignment.Horizontal startAlign = Alignment.Companion.getStart();

    private ThemeValues() {
    }

    /** The theme's colours where composer stands. */
    public static AppColors colors(ComposeScope composer) {
        return (AppColors) composer.consume(ColorLocals.LOCAL);
    }

    /** The theme's text styles where composer stands. */
    public static TypeScale typography(ComposeScope composer) {
        return (TypeScale) composer.consume(TypeScaleLocals.LOCAL);
    }
}
