/*
 * With kind 0, cancels the queue's job, then suspends after storing the continuation and a retry
 * count of 20 under the queue's lock; other kinds pass a kind-0 run to rr8.b with 5000L.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class CacheTrimCoroutine(
    private val kind: Int,
    private val queue: ScopedContext,
) {
    suspend fun run() {
        if (kind != 0) {
            rr8.b(5000L) { CacheTrimCoroutine(0, queue).run() }
            return
        }
        queue.cancelJob()
        suspendCancellableCoroutine<Unit> { cont ->
            synchronized(queue.lock) {
                queue.retryCount = 20
                queue.activeJob = cont
            }
            cont.invokeOnCancellation(CancelHandler(5, queue))
        }
    }
}
