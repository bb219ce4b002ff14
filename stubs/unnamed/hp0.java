// Stand-in for androidx.compose.ui.platform.CompositionLocalsKt under a minified name: n is
// LocalLayoutDirection, h LocalDensity (as h11), u the window (LocalWindowInfo, as an fu2 of the root
// view's size).
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/** The composition locals of the platform. */
public final class hp0 {

    /** The layout direction of the composition. */
    public static final ProvidableCompositionLocal<LayoutDirection> n = CompositionLocalsKt.getLocalLayoutDirection();

    /** LocalDensity, read as an h11. */
    public static final qb1 h = new qb1();

    /** The window, as an fu2 of the root view's size. */
    public static final ProvidableCompositionLocal<vh7> u = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> {
                android.view.View root = scope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalView())
                        .getRootView();
                return new fu2(root.getWidth(), root.getHeight());
            });

    private hp0() {
    }
}
