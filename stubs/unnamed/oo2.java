// Stand-in for androidx.compose.ui.unit.LayoutDirection under a minified name: Rtl is the served
// LayoutDirection.Rtl, so it compares equal to what LocalLayoutDirection gives.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Layout directions. */
public final class oo2 {

    /** Right to left. */
    public static final LayoutDirection Rtl = LayoutDirection.Rtl;

    private oo2() {
    }
}
