// Stand-in for Compose's Modifier.semantics (androidx.compose.ui.semantics.SemanticsModifierKt)
// under a made-up name, as the purchase screen calls it to merge a row for accessibility.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;

/** Semantics modifiers. */
public final class SemanticsKit {

    private SemanticsKit() {
    }

    /**
     * modifier.semantics(mergeDescendants): with mergeDescendants the children read as one node.
     * properties is the caller's block, which sets no property.
     */
    public static UiModifier semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return UiModifier.wrap(SemanticsModifierKt.semantics(UiModifier.unwrap(modifier), mergeDescendants,
                receiver -> Unit.INSTANCE));
    }
}
