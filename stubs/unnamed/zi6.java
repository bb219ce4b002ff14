// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt under its minified
// name: a is pointerInput(key1, block).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Pointer input modifiers. */
public final class zi6 {
    /** The value of the pointer-input element's name. */
    public static final mn4 a = new mn4();

    private zi6() {
    }

    /** modifier.pointerInput(key, handler): handler restarts when key changes. */
    public static UiModifier a(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return UiModifier.wrap(SuspendingPointerInputFilterKt.pointerInput(UiModifier.unwrap(modifier), key, handler::invoke));
    }
}
