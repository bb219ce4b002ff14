// Stand-in for the value that androidx.compose.runtime's rememberCoroutineScope remembers
// (CompositionScopedCoroutineScopeCanceller) under a made-up name: the coroutine scope of a
// composition, made by Effects.rememberScope. It is a real CoroutineScope, so it passes straight
// to Kotlin code that launches in it, and a RememberObserver, so the runtime cancels it when the
// remembered value leaves the composition.
package unnamed;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope bound to the composition that remembered it. */
public final class Scope implements TaskScope, CoroutineScope2, RememberObserver {

    /** The runtime's canceller of the scope; it cancels on forget and abandon. */
    private final CompositionScopedCoroutineScopeCanceller canceller;

    Scope(CoroutineScope scope) {
        this.canceller = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    /** The context of the composition's scope: the composer's apply context and a job. */
    @Override
    public CoroutineContext getCoroutineContext() {
        return canceller.getCoroutineScope().getCoroutineContext();
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    /** Cancels the scope: the call that remembered it left the composition. */
    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    /** Cancels the scope: the composition that made it was abandoned. */
    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }
}
