// Stands in for kotlinx.coroutines' internal threadContextElements and withContextUndispatched,
// which a flow collector uses to emit in the context it was created in. Both hand on to the public
// withContext, which runs undispatched when the dispatcher does not change and updates and
// restores the context's thread elements around the block.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext

/** The number of thread context elements in [context]. */
fun threadContextElements(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/**
 * Runs [block] with [value] in [newContext] and returns once it has. [countOrElement] is what
 * [threadContextElements] gave for that context; withContext finds the elements itself.
 */
suspend fun <V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> Unit,
) {
    withContext(newContext) { block(value) }
}
