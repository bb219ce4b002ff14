// Stands in for kotlinx.coroutines.CoroutineScopeKt under a made-up name.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** Helpers on coroutine scopes. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** A scope running in context, with a job of its own (CoroutineScope(context)). */
    public static TaskScope create(CoroutineContext context) {
        return TaskScope.of(CoroutineScopeKt.CoroutineScope(context));
    }

    /** Cancels the scope's job and its children (CoroutineScope.cancel). */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
