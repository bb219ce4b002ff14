// Stand-in for material3's IconButton (androidx.compose.material3.IconButtonKt.IconButton) under a
// made-up name. The callers' changed and default masks number the parameters as the newer
// IconButton does, with a shape in slot 5 before content (7 slots); the served material3 1.3.1
// IconButton has no shape slot, so content moves from slot 6 to slot 5 before the call.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material icon buttons. */
public final class IconButtons {

    /** Slot of content in the callers' numbering. */
    private static final int CALLER_CONTENT = 6;

    /** Slot of content in the served IconButton. */
    private static final int CONTENT = 5;

    private IconButtons() {
    }

    /**
     * Emits a round button showing the icon that content draws, running onClick when clicked.
     * Bits of defaults (0 onClick, 1 modifier, 2 enabled, 3 colors, 4 interactionSource, 5 shape,
     * 6 content) mark arguments that are not given.
     */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, cx1 composer, int changed, int defaults) {
        // Slots 0 to 4 stand alike in both numberings; bit 0 of changed is the forced-run flag.
        int realChanged = changed & ((1 << (1 + 3 * CONTENT)) - 1)
                | (changed >>> (1 + 3 * CALLER_CONTENT) & 7) << (1 + 3 * CONTENT);
        int realDefaults = defaults & ((1 << CONTENT) - 1) | (defaults >>> CALLER_CONTENT & 1) << CONTENT;
        if (modifier == null) {
            realDefaults |= 1 << 1;
        }
        if (colors == null) {
            realDefaults |= 1 << 3;
        }
        IconButtonKt.IconButton(onClick, UiModifier.unwrap(modifier), enabled, colors, interactionSource, content,
                composer.getComposer(), realChanged, realDefaults);
    }
}
