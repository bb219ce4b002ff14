// Stands in for Compose's ColorFilter under a made-up name: wraps a real one with its Android filter.
package unnamed;

import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.ColorFilter;

/** A Compose colour filter and the Android filter a Paint takes. */
public final class ColorFilterHolder {
    public final ColorFilter filter;
    public final android.graphics.ColorFilter colorFilter;

    public ColorFilterHolder(ColorFilter filter) {
        this.filter = filter;
        this.colorFilter = AndroidColorFilter_androidKt.asAndroidColorFilter(filter);
    }
}
