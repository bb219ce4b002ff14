// Stands in for Glance's androidx.glance.text.TextDefaults under a made-up name; it hands on to
// the real one.
package unnamed;

import androidx.glance.text.TextDefaults;
import androidx.glance.unit.ColorProvider;

/** Glance's text defaults. */
public final class FontDefaults {
    /** The default color of app widget text. */
    public static final ColorProvider standard = TextDefaults.INSTANCE.getDefaultTextColor();

    private FontDefaults() {
    }
}
