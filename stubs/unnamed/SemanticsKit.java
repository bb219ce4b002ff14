// Stand-in for Compose's Modifier.semantics (androidx.compose.ui.semantics.SemanticsModifierKt)
// under a made-up name, as the purchase screen calls it to merge a row for accessibility.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics modifiers. */
public final class SemanticsKit {

    private SemanticsKit() {
    }

    /**
     * modifier.semantics(mergeDescendants, properties): with mergeDescendants the children read as
     * one node. A properties block that is a Function1 sets its properties on the receiver; any
     * other sets none.
     */
    @SuppressWarnings("unchecked")
    public static UiModifier semantics(Modifier modifier, boolean mergeDescendants, Object properties) {
        return UiModifier.wrap(SemanticsModifierKt.semantics(UiModifier.unwrap(modifier), mergeDescendants,
                properties instanceof Function1 ? (Function1<SemanticsPropertyReceiver, Unit>) properties
                        : receiver -> Unit.INSTANCE));
    }
}
