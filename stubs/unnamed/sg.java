// Stand-in for material3's DropdownMenuItem (androidx.compose.material3.AndroidMenu_androidKt)
// under its minified name; the masks number the parameters as the served function does.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Menu items. */
public final class sg {
    private sg() {
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon,
            boolean enabled, MenuItemColors colors, PaddingValues contentPadding, cx1 composer, int changed, int defaults) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, UiModifier.unwrap(modifier), leadingIcon, trailingIcon, enabled, colors,
                contentPadding, (MutableInteractionSource) null, composer.getComposer(), changed, defaults);
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, ...) { content }; the arguments after offset keep their
     * defaults.
     */
    public static void a(boolean expanded, nv1 onDismiss, xk3 modifier, long offset, Object scrollState, Object properties,
            Object shape, long containerColor, float tonalElevation, um0 content, cx1 composer, int changed, int defaults) {
        BlockMenus.menu(expanded, onDismiss, modifier, offset, content, composer);
    }
}
