// Stand-in for the modifier of Compose's Modifier.fillMaxWidth() (androidx.compose.foundation.layout
// .SizeKt) under a made-up name, as ModifierPresets.presetAdjust holds it.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier that fills the width its element is given. */
public final class ModifierAdjust extends UiModifier {

    ModifierAdjust(Modifier modifier) {
        super(modifier);
    }
}
