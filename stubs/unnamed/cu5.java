// Stand-in for androidx.compose.foundation.gestures.ScrollableKt.scrollable under a minified name:
// Modifier.scrollable(state, orientation, enabled, reverseDirection, interactionSource) with the
// default fling, wrapped as the app's modifier.
package unnamed;

import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.ui.Modifier;

/** The scrollable modifier. */
public final class cu5 {

    private cu5() {
    }

    /** A modifier that turns drags along orientation into deltas dispatched to state. */
    public static xk3 a(ep6 state, k24 orientation, boolean enabled, boolean reverseDirection, pn3 interactionSource) {
        return UiModifier.wrap(ScrollableKt.scrollable(Modifier.Companion, state, orientation.served(), enabled,
                reverseDirection, null, interactionSource));
    }
}
