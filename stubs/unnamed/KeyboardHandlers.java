// Stand-in for androidx.compose.foundation.text.KeyboardActions under a made-up name: what a text
// field does on the keyboard's action key. KeyboardActions is final, so this wraps the real one,
// which the text field stand-ins hand on to Compose.
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function1;

/** Handlers of the keyboard's IME actions. */
public final class KeyboardHandlers {

    /** The real actions. */
    final KeyboardActions actions;

    /**
     * Makes the actions from handlers of the Done, Go, Search and Send keys; each takes the
     * KeyboardActionScope. Bits of defaults number the KeyboardActions parameters (0 onDone, 1 onGo,
     * 2 onNext, 3 onPrevious, 4 onSearch, 5 onSend) and mark the ones not given; a key without a
     * handler, like Next and Previous here, keeps its usual behaviour.
     */
    public KeyboardHandlers(Function1 onDone, Function1 onGo, Function1 onSearch, Function1 onSend, int defaults) {
        this.actions = new KeyboardActions(given(onDone, defaults, 0), given(onGo, defaults, 1), null, null,
                given(onSearch, defaults, 4), given(onSend, defaults, 5));
    }

    /** The handler, or null (the default) when its bit in defaults is set. */
    private static Function1 given(Function1 handler, int defaults, int slot) {
        return (defaults >>> slot & 1) != 0 ? null : handler;
    }
}
