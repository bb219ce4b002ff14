// Stand-in for androidx.compose.ui.layout.OnRemeasuredModifierKt under its minified name: c is
// onSizeChanged, which hands the layout's new IntSize to the callback.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import kotlin.jvm.functions.Function1;

/** Size callbacks. */
public final class tj9 {
    private tj9() {
    }

    /** modifier.onSizeChanged(onSize). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static UiModifier c(Modifier modifier, pv1 onSize) {
        return UiModifier.wrap(OnRemeasuredModifierKt.onSizeChanged(UiModifier.unwrap(modifier), (Function1) onSize));
    }
}
