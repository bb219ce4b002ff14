// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt under a minified name: n is
// LocalLayoutDirection.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/** The composition locals of the platform. */
public final class hp0 {

    /** The layout direction of the composition. */
    public static final ProvidableCompositionLocal<LayoutDirection> n = CompositionLocalsKt.getLocalLayoutDirection();

    /** LocalDensity, read as an h11. */
    public static final qb1 h = new qb1();

    private hp0() {
    }
}
