// Stands in for kotlinx.coroutines.CoroutineScopeKt under a made-up name.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Helpers on coroutine scopes. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** Cancels the scope's job and its children (CoroutineScope.cancel). */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
