// Stands in for kotlinx.coroutines.BuildersKt.withContext, called with its continuation, under a made-up name.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs a suspend block in another context. */
object ContextSwitcher {
    /** Runs [block] in [context]; its result, or COROUTINE_SUSPENDED while it runs. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, completion: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { kotlinx.coroutines.withContext(context, block) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
