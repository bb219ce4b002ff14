package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * The body a [DeferredSlot] launches in place of its previous run: [previous] is cancelled and
 * waited for first, so two runs never overlap; when this run ends it leaves the slot empty unless
 * a newer run has taken it. [completion] is not used and [kind] is the variant number the caller
 * passes.
 */
class LaunchBlock(
    private val previous: Job?,
    private val slot: DeferredSlot,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            previous?.cancelAndJoin()
        } finally {
            slot.deferred.compareAndSet(scope.coroutineContext[Job], null)
        }
    }
}
