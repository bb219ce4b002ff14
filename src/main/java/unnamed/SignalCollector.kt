package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The writer of a [SignalCache] of kind 2: each wake-up on its channel writes the cached signals
 * to its file as a JSON list. Kind 27 is the only kind.
 */
class SignalCollector(
    private val cache: SignalCache,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = { collect() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
    }

    private suspend fun collect() {
        for (wakeUp in (cache.listener as Channel).channel) {
            // Until the folder is checked (or when it is not one), there is no file to write.
            val file = cache.extra as? File ?: continue
            @Suppress("UNCHECKED_CAST")
            val signals = synchronized(cache) { ArrayList(cache.payload as List<Signal>) }
            file.writeText(Json.encodeToString(ListSerializer(Signal.serializer()), signals))
        }
    }
}
