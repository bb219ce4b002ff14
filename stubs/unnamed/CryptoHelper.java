// Stand-in for a material icon getter (androidx.compose.material.icons.filled.ShareKt) under a
// made-up name: the icon of the export card.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The export icon. */
public final class CryptoHelper {

    private CryptoHelper() {
    }

    /** Icons.Filled.Share. */
    public static ImageVector exportIcon() {
        return ShareKt.getShare(Icons.Filled.INSTANCE);
    }
}
