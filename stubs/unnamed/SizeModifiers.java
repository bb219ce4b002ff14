// Stand-in for Compose's Modifier.then and two size modifiers (androidx.compose.foundation.layout
// .SizeKt: fillMaxHeight, wrapContentWidth) under a made-up name, and glance's fillMaxWidth.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Chaining and size modifiers. */
public final class SizeModifiers {

    /** Modifier.fillMaxHeight(): the element takes all the height it is given. */
    public static final UiModifier fullHeight = UiModifier.wrap(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F));

    /**
     * Modifier.wrapContentWidth(): the element measures at its own width, centred in a wider
     * space it is given.
     */
    public static final UiModifier wrapWidth = UiModifier.wrap(SizeKt.wrapContentWidth(Modifier.Companion,
            Alignment.Companion.getCenterHorizontally(), false));

    private SizeModifiers() {
    }

    /** Glance's fillMaxWidth(): chain followed by a width that fills the space given. */
    public static ModifierChain fillMaxWidth(ModifierChain chain) {
        return chain.then(new SpacingModifier(SizeValue.FILL));
    }

    /** first followed by second, as first.then(second). */
    public static UiModifier combine(Modifier first, Modifier second) {
        return UiModifier.wrap(first).then(second);
    }
}
