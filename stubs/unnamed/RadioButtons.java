// Stand-in for material3's RadioButton (androidx.compose.material3.RadioButtonKt.RadioButton) under
// a made-up name. The callers' changed and default masks number the parameters as the served
// function does (selected, onClick, modifier, enabled, colors, interactionSource), so they are
// handed on unchanged.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Material radio buttons. */
public final class RadioButtons {

    private RadioButtons() {
    }

    /** A radio button; a null onClick makes it show the state without taking clicks. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, cx1 composer, int changed, int defaults) {
        RadioButtonKt.RadioButton(selected, onClick, UiModifier.unwrap(modifier == null ? Modifier.Companion : modifier),
                enabled, colors, (MutableInteractionSource) null, composer.getComposer(), changed, defaults);
    }
}
