// Stand-in for material3's PullToRefreshBox
// (androidx.compose.material3.pulltorefresh.PullToRefreshKt.PullToRefreshBox, marked
// ExperimentalMaterial3Api in 1.3.1) under a made-up name. Callers pass no default mask: null
// arguments are the ones left to their defaults.
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Boxes the user pulls down to refresh. */
public final class RefreshBoxes {

    private RefreshBoxes() {
    }

    /**
     * Emits content in a box that runs onRefresh when pulled down far enough, and shows the
     * refresh indicator while isRefreshing. A null state is a remembered one, a null
     * contentAlignment is top start, a null indicator is the default one at the top center.
     * content and indicator are composable lambdas on the box's BoxScope.
     */
    public static void refreshBox(boolean isRefreshing, Function0 onRefresh, Modifier modifier,
            PullToRefreshState state, Alignment contentAlignment, Function3 indicator, Function3 content,
            cx1 composer, int changed) {
        int defaults = 0;
        if (modifier == null) {
            defaults |= 1 << 2;
        }
        if (state == null) {
            defaults |= 1 << 3;
        }
        if (contentAlignment == null) {
            defaults |= 1 << 4;
        }
        if (indicator == null) {
            defaults |= 1 << 5;
        }
        PullToRefreshKt.PullToRefreshBox(isRefreshing, onRefresh, UiModifier.unwrap(modifier), state,
                contentAlignment, indicator, content, composer.getComposer(), changed, defaults);
    }
}
