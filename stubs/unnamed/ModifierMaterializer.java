// Stand-in for Compose's modifier materializing step (androidx.compose.ui.ComposedModifierKt
// .materializeModifier) under a made-up name: what Layout does to its modifier before it sets it on
// the layout node.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Turns a modifier into the form a layout node takes. */
public final class ModifierMaterializer {

    private ModifierMaterializer() {
    }

    /**
     * Expands the composed modifiers in the chain in the composer's current composition and binds
     * the composition locals they read.
     */
    public static UiModifier materialize(cx1 composer, Modifier modifier) {
        return UiModifier.wrap(ComposedModifierKt.materializeModifier(composer.getComposer(),
                UiModifier.unwrap(modifier)));
    }
}
