// Stand-in for a material3 filter chip (androidx.compose.material3.ChipKt.FilterChip) under a
// made-up name, as the reader's translation chip calls it: an icon, a label, the translation mode,
// then selected, enabled and the modifier, then onClick. The chip is selected while a mode is given.
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The reader's toggle chip. */
public final class ToggleChip {

    /** Default bits of the served FilterChip's trailingIcon, shape, colors, elevation, border and interactionSource. */
    private static final int CHIP_DEFAULTS = 1 << 6 | 1 << 7 | 1 << 8 | 1 << 9 | 1 << 10 | 1 << 11;

    /** Texts' default bits of every slot but the text. */
    private static final int LABEL_DEFAULTS = 0x3FFFE;

    private ToggleChip() {
    }

    /**
     * Emits a filter chip with icon before label that runs onClick when clicked. Bits 3, 4 and 5 of
     * defaults leave selected (then: mode is given), enabled (true) and modifier to their defaults.
     */
    public static void show(BoxHost icon, String label, TranslationMode mode, boolean selected, boolean enabled,
            Modifier modifier, Function0 onClick, cx1 composer, int changed, int defaults) {
        boolean isSelected = (defaults & 1 << 3) != 0 ? mode != null : selected;
        int chipDefaults = CHIP_DEFAULTS;
        if ((defaults & 1 << 4) != 0) {
            chipDefaults |= 1 << 4;
        }
        if ((defaults & 1 << 5) != 0 || modifier == null) {
            chipDefaults |= 1 << 3;
        }
        Function2 labelContent = ComposableLambdas.remember(-1795371870, new Content(label, null), composer);
        Function2 iconContent = ComposableLambdas.remember(1503180129, new Content(null, icon), composer);
        ChipKt.FilterChip(isSelected, onClick, labelContent, UiModifier.unwrap(modifier), enabled, iconContent, null,
                null, null, null, null, null, composer.getComposer(), 0, 0, chipDefaults);
    }

    /** The chip's label (a text) or leading icon. */
    private static final class Content implements Function2<Object, Object, Object> {
        private final String text;
        private final BoxHost icon;

        Content(String text, BoxHost icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            cx1 scope = (cx1) composer;
            int flags = ((Integer) changed).intValue();
            if (!scope.R(flags & 1, (flags & 3) != 2)) {
                scope.U();
            } else if (icon != null) {
                ScaffoldHost.show(icon, null, Sizes.size(EmptyModifier.INSTANCE, 18.0F), 0L, scope, 0, 1 << 3);
            } else {
                Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, scope, 0, 0,
                        LABEL_DEFAULTS);
            }
            return ca7.a;
        }
    }
}
