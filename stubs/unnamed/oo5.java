// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under its minified name: a
// is the measure policy of a row (po5).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Row measure policies. */
public final class oo5 {
    private oo5() {
    }

    public static po5 a(Arrangement.Horizontal arrangement, kz alignment, cx1 composer, int changed) {
        return new po5(RowKt.rowMeasurePolicy(arrangement, alignment, composer.getComposer(), changed));
    }
}
