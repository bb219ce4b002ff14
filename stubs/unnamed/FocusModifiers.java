// Stand-in for Modifier.focusRequester (androidx.compose.ui.focus.FocusRequesterModifierKt) under a
// made-up name.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

/** Focus modifiers. */
public final class FocusModifiers {

    private FocusModifiers() {
    }

    /** Attaches handle to the element, so that requests on handle move focus to it. */
    public static UiModifier focusHandle(Modifier modifier, FocusHandle handle) {
        return UiModifier.wrap(FocusRequesterModifierKt.focusRequester(UiModifier.unwrap(modifier), handle.requester));
    }
}
