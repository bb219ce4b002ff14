// Stand-in for androidx.compose.ui.semantics.SemanticsActions under a made-up name: the key of the
// labelled click action that a semantics block sets.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Keys of semantics actions. */
public final class SemanticsKeys {
    /** SemanticsActions.OnClick. */
    public static final SemanticsPropertyKey actionKey =
            androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick();

    private SemanticsKeys() {
    }
}
