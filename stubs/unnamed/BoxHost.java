// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under a made-up name: an icon as the
// Java composables get it from the icon getters and hand it to ScaffoldHost. ImageVector is final,
// so this wraps the real one; x92 and VectorIcon are its other names (IconBuilderNames.kt).
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A vector icon. */
public class BoxHost {

    /** The real vector that Icon draws. */
    public final ImageVector vector;

    public BoxHost(ImageVector vector) {
        this.vector = vector;
    }
}
