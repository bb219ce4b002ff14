// Stand-in for two of Compose UI's modifier functions under a minified name: b is
// onGloballyPositioned (OnGloballyPositionedModifierKt), d is ComposedModifierKt.materializeModifier
// (handed on to ModifierMaterializer).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.jvm.functions.Function1;

/** Layout modifier helpers. */
public final class y1a {
    private y1a() {
    }

    /** modifier.onGloballyPositioned(onPlaced): onPlaced gets the LayoutCoordinates. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static UiModifier b(Modifier modifier, pv1 onPlaced) {
        return UiModifier.wrap(OnGloballyPositionedModifierKt.onGloballyPositioned(UiModifier.unwrap(modifier), (Function1) onPlaced));
    }

    /** The modifier as Layout sets it on its node. */
    public static UiModifier d(cx1 composer, Modifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
