// Stands in for the context keys of kotlinx.coroutines (CoroutineExceptionHandler.Key) under a
// made-up name.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Keys of coroutine context elements. */
public final class ContextKeys {
    private ContextKeys() {
    }

    /** The key of the context's exception handler. */
    public static final CoroutineContext.Key<CoroutineExceptionHandler> EXCEPTION_HANDLER = CoroutineExceptionHandler.Key;
}
