// Stand-in for androidx.compose.ui.semantics.SemanticsActions under a made-up name: the key of the
// click action that the app's semantics blocks set.
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Keys of semantics actions. */
public final class ClickKeys {
    /** SemanticsActions.OnClick. */
    public static final SemanticsPropertyKey clickKey = SemanticsActions.INSTANCE.getOnClick();

    private ClickKeys() {
    }
}
