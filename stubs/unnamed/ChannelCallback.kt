// Stands in for the close handler that kotlinx.coroutines' awaitClose() registers through
// invokeOnClose, under a made-up name: when the channel closes it resumes the suspended caller.
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes continuation with Unit once the channel it is registered on closes. */
class ChannelCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
