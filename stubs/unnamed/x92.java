// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under its minified name: an icon as
// the icon getters build and cache it. ImageVector is final, so this wraps the real one.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A vector icon. */
public final class x92 {

    /** The real vector that Icon draws. */
    public final ImageVector vector;

    public x92(ImageVector vector) {
        this.vector = vector;
    }
}
