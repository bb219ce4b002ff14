// Stands in for kotlinx.coroutines.withContext under a made-up name: runs a suspend block, written
// as a Java suspend lambda (a Function2 of scope and continuation), in another context and returns
// its result.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The context switch as the loaders call it. */
object CoroutineSupport {

    /** Runs [block] in [context] (such as the IO dispatcher), suspending until it returns. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runOn(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)
}
