// Stand-in for Compose's scroll modifiers under a made-up name: nestedScroll
// (androidx.compose.ui.input.nestedscroll) with a callback of the layout's size
// (OnRemeasuredModifierKt.onSizeChanged), as the page layout calls it, and vertical scrolling
// (androidx.compose.foundation.ScrollKt: verticalScroll and rememberScrollState).
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import kotlin.jvm.functions.Function1;

/** Scroll modifiers. */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    /**
     * Makes connection take part in the nested scroll of the content below modifier, and calls
     * onSize with each new size (an IntSize) of the layout.
     */
    public static UiModifier nested(Modifier modifier, NestedScrollConnection connection, ValueCallback onSize) {
        Modifier scrolled = NestedScrollModifierKt.nestedScroll(UiModifier.unwrap(modifier), connection, null);
        return UiModifier.wrap(OnRemeasuredModifierKt.onSizeChanged(scrolled, (Function1) onSize));
    }

    /** rememberScrollState(): a scroll position at 0, remembered in the composition. */
    public static ScrollState rememberScroll(cx1 composer) {
        return ScrollKt.rememberScrollState(0, composer.getComposer(), 0, 1);
    }

    /**
     * modifier.verticalScroll(state, enabled): the content scrolls vertically within the element,
     * at the position state holds, while enabled.
     */
    public static UiModifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return UiModifier.wrap(ScrollKt.verticalScroll(UiModifier.unwrap(modifier), state, enabled, null, false));
    }
}
