// Stand-in for material3's buttons (androidx.compose.material3.ButtonKt: TextButton and Button)
// under a made-up name. The callers' changed and default masks number the parameters as the served
// functions do (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// interactionSource, content); the slots a caller does not pass are always the defaults.
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Material buttons. */
public final class Buttons {

    /** Default bits of border, contentPadding and interactionSource. */
    private static final int TRAILING_DEFAULTS = 1 << 6 | 1 << 7 | 1 << 8;

    /** Default bit of interactionSource. */
    private static final int INTERACTION_SOURCE_DEFAULT = 1 << 8;

    private Buttons() {
    }

    /**
     * Emits a text button: a label without container that runs onClick when clicked. content is
     * the label, a composable lambda on the button's RowScope. Bits of defaults as in the class
     * comment mark arguments that are not given.
     */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, cx1 composer, int changed,
            int defaults) {
        emitTextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** Same as textButton, under the name the dialog and list contents use. */
    public static void plainButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, cx1 composer, int changed,
            int defaults) {
        emitTextButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /**
     * Emits a filled button: the main action of a screen or dialog, in the primary color. content
     * is the label, a composable lambda on the button's RowScope. Bits of defaults as in the class
     * comment mark arguments that are not given.
     */
    public static void filledButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            Function3 content, cx1 composer, int changed, int defaults) {
        defaults |= INTERACTION_SOURCE_DEFAULT | nullDefaults(modifier, shape, colors);
        if (contentPadding == null) {
            defaults |= 1 << 7;
        }
        ButtonKt.Button(onClick, UiModifier.unwrap(modifier), enabled, shape, colors, elevation, border,
                contentPadding, null, content, composer.getComposer(), changed, defaults);
    }

    private static void emitTextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, cx1 composer, int changed,
            int defaults) {
        defaults |= TRAILING_DEFAULTS | nullDefaults(modifier, shape, colors);
        ButtonKt.TextButton(onClick, UiModifier.unwrap(modifier), enabled, shape, colors, elevation, null, null, null,
                content, composer.getComposer(), changed, defaults);
    }

    /**
     * The default bits of the parameters a caller passed as null that Compose takes as non-null.
     * A null elevation or border is a value of its own: none.
     */
    /**
     * Emits an outlined button: a bordered label that runs onClick when clicked. The arguments are
     * OutlinedButton's, its border and interaction source left to their defaults; content is the
     * label, a composable (RowScope, composer, changed) lambda.
     */
    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, PaddingValues contentPadding, Function3 content,
            cx1 composer, int changed, int defaults) {
        defaults |= INTERACTION_SOURCE_DEFAULT | 1 << 6 | nullDefaults(modifier, shape, colors);
        if (contentPadding == null) {
            defaults |= 1 << 7;
        }
        ButtonKt.OutlinedButton(onClick, UiModifier.unwrap(modifier), enabled, shape, colors, elevation, null,
                contentPadding, null, content, composer.getComposer(), changed, defaults);
    }

    private static int nullDefaults(Modifier modifier, Shape shape, ButtonColors colors) {
        int defaults = 0;
        if (modifier == null) {
            defaults |= 1 << 1;
        }
        if (shape == null) {
            defaults |= 1 << 3;
        }
        if (colors == null) {
            defaults |= 1 << 4;
        }
        return defaults;
    }
}
