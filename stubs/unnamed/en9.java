// Stand-in for androidx.compose.foundation.ScrollKt under its minified name: i is verticalScroll,
// handed on to ScrollModifiers.
package unnamed;

import androidx.compose.ui.Modifier;

/** Scroll modifiers. */
public final class en9 {
    private en9() {
    }

    /** modifier.verticalScroll(state, enabled). */
    public static UiModifier i(Modifier modifier, vt5 state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state.state, enabled);
    }
}
