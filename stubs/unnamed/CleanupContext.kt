// Stands in for kotlinx.coroutines.NonCancellable under a made-up name: the context that cleanup
// runs in while its coroutine is being cancelled.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

/** NonCancellable: every call is handed on to it. */
object CleanupContext : CoroutineContext by NonCancellable
