// Stand-in for a material icon getter (androidx.compose.material.icons.filled.ArrowDropDownKt)
// under a made-up name: the drop-down arrow drawn after a label that opens a menu.
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;

/** The drop-down arrow icon. */
public final class ScreenContainer {

    private ScreenContainer() {
    }

    /** Icons.Filled.ArrowDropDown. */
    public static BoxHost icon() {
        return new BoxHost(ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE));
    }
}
