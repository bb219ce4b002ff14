// Stands in for kotlinx.coroutines' IO dispatcher (Dispatchers.IO) under a made-up name. Kotlin
// callers read dispatcher or IO; Java callers pass INSTANCE, which is a context handing every call
// on to Dispatchers.IO.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared dispatcher for blocking IO. */
object IoDispatcher : CoroutineContext by Dispatchers.IO {
    /** Dispatchers.IO. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Dispatchers.IO. */
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
