/*
 * Runs only the latest block: each runLatest call swaps its continuation into the shared
 * reference, cancels the one it replaced, launches the block in the completion scope, and ties
 * that job to its own cancellation.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class LatestJobRunner(private val currentJob: AtomicReference<CancellableContinuation<*>?>, private val completion: CoroutineScope) :
    CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = TaskVariant

    // Suspends until cancelled; a newer call cancels the previous one.
    suspend fun runLatest(block: suspend CoroutineScope.() -> Unit): Nothing {
        suspendCancellableCoroutine<Nothing> { continuation ->
            val oldJob = currentJob.getAndSet(continuation)
            oldJob?.cancel(null)
            val job = completion.launch(block = block)
            // Cancelling the caller, by a newer call or otherwise, cancels the launched job; the
            // block finishing never resumes the caller.
            continuation.invokeOnCancellation { job.cancel() }
        }
    }
}
