// Stand-in for the type of androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()
// under its minified name: cx1.j(local) reads it as an h11 around the real Density.
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** The density local. */
public final class qb1 {
    /** The density where the composer stands. */
    h11 current(cx1 composer) {
        return new h11((Density) composer.j(CompositionLocalsKt.getLocalDensity()));
    }
}
