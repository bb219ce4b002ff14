// Stand-in for Modifier.fillMaxWidth() as the reader's banners chain it, under a made-up name: the
// whole-width modifier (SizeKt.fillMaxWidth) and Modifier.then to append it.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Preset modifiers of the reader's banners. */
public final class ModifierPresets {

    /** Modifier.fillMaxWidth(): the element takes all the width it is given. */
    public static final ModifierAdjust presetAdjust = new ModifierAdjust(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));

    private ModifierPresets() {
    }

    /** modifier.then(preset). */
    public static UiModifier withAdjust(Modifier modifier, Modifier preset) {
        return UiModifier.wrap(modifier).then(preset);
    }
}
