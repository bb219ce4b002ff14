// Stands in for CoroutineContext's default plus (CoroutineContext.DefaultImpls.plus) under a made-up name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine context arithmetic. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** context with the elements of other added, other's winning on a shared key. */
    public static CoroutineContext plusElement(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }
}
