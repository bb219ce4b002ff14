// Stand-in for material3's TextField for a String (androidx.compose.material3.TextFieldKt.TextField)
// under a made-up name: the search field of the library screen. The callers' changed and default
// masks number the parameters as the served TextField does (value, onValueChange, modifier,
// enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
// supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
// maxLines, minLines, interactionSource, shape, colors); prefix, suffix and colors are not passed
// and are always the defaults.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Single-purpose text fields. */
public final class SearchFields {

    /** Default bits of prefix (10), suffix (11) and colors (22), which callers do not pass. */
    private static final int UNPASSED_DEFAULTS = 1 << 10 | 1 << 11 | 1 << 22;

    private SearchFields() {
    }

    /**
     * Emits a filled text field showing value and handing each edit to onValueChange. label,
     * placeholder, leadingIcon, trailingIcon and supportingText are composable lambdas or null;
     * keyboardOptions and keyboardActions set the keyboard's action key and what it does. A null
     * textStyle is the LocalTextStyle one. Bits of defaults as in the class comment mark arguments
     * that are not given.
     */
    public static void searchField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyling textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardSettings keyboardOptions,
            KeyboardHandlers keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, cx1 composer, int changed, int changed1,
            int defaults) {
        defaults |= UNPASSED_DEFAULTS;
        // Parameters that Compose takes as non-null are left to their defaults when null.
        if (modifier == null) {
            defaults |= 1 << 2;
        }
        if (textStyle == null) {
            defaults |= 1 << 5;
        }
        if (visualTransformation == null) {
            defaults |= 1 << 14;
        }
        if (keyboardOptions == null) {
            defaults |= 1 << 15;
        }
        if (keyboardActions == null) {
            defaults |= 1 << 16;
        }
        if (shape == null) {
            defaults |= 1 << 21;
        }
        TextFieldKt.TextField(value, onValueChange, UiModifier.unwrap(modifier), enabled, readOnly,
                textStyle == null ? null : textStyle.style, label, placeholder, leadingIcon, trailingIcon, null, null,
                supportingText, isError, visualTransformation,
                keyboardOptions == null ? null : keyboardOptions.options,
                keyboardActions == null ? null : keyboardActions.actions, singleLine, maxLines, minLines,
                interactionSource, shape, null, composer.getComposer(), changed, changed1, 0, defaults);
    }
}
